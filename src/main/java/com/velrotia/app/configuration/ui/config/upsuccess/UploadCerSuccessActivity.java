/*
 * Shows the result screen after a certificate upload, with toolbar title and message text taken
 * from a CaUploadType. The type defaults to ELVOMEX_CA, and initData replaces it with the intent
 * extra when that extra holds a CaUploadType. toolbarInfo is assigned only in getToolBarInfo, so
 * the base activity must call that before initData, which updates the title on the existing
 * toolbar model. The confirm button acts like back, and onCloseClick finishes the screen.
 */
package com.velrotia.app.configuration.ui.config.upsuccess;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.configuration.databinding.UploadCerSuccessBinding;

import java.io.Serializable;

import app.monitor.model.ToolbarViewModel;

import app.uploadcert.CaUploadType;

import viewmodel.BaseViewModel;

/**
 * 证书上传结果
 */
public class UploadCerSuccessActivity
        extends MVVMBaseActivity<BaseViewModel, UploadCerSuccessBinding> {
    public ToolbarViewModel toolbarInfo;

    public CaUploadType uploadType = CaUploadType.ELVOMEX_CA;

    @Override
    public Class<BaseViewModel> getDefaultVMClass() {
        return BaseViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_uploadcer_success;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        toolbarInfo = ToolbarViewModel.fromActivity(this)
                .setTitleSequence(uploadType.titleRes)
                .setLeftTitleShown(true)
                .setEnabled(false)
                .setRoundBottom(false)
                .setLeftTitleClickListener(v -> finish());
        return toolbarInfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Missing extras, or a value of another type, leave the default type in place.
        Serializable type = extras != null ? extras.getSerializable("setting_upload_ca_type") : null;
        if (type != null && type instanceof CaUploadType) {
            uploadType = (CaUploadType) type;
        }
        // notifyChange pushes the new title to the toolbar that was built with the default type's
        // title.
        toolbarInfo.setTitleSequence(uploadType.titleRes).notifyChange();
        mDataBinding.messageText.setText(uploadType.messageRes);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // 空实现，有需要再重写
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.confirmButton.setOnClickListener(v -> onBackPressed());
    }

    /**
     * 关闭当前页面
     */
    public final void onCloseClick(View view) {
        finish();
    }
}
