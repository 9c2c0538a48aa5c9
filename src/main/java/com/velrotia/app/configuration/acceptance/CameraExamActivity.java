package com.velrotia.app.configuration.acceptance;

import com.velrotia.app.platform.platfacade.SupportFeature;
import app.connect.ServiceConnector;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.configuration.databinding.CfgActivityAcceptanceCameraExamBinding;
import app.monitor.model.ToolbarViewModel;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

/**
 * 摄像机检验页面: the user marks one camera of the acceptance camera list as working or not. It is
 * opened with the camera's name ("toolBarTitle"), its row ("key_index") and, when the camera was
 * already checked, the earlier result ("PARAM_KEY", 1 or 0); confirming returns the row and the
 * result (PARAM_KEY true when the camera works).
 */
public class CameraExamActivity extends BaseDataBindingActivity<CfgActivityAcceptanceCameraExamBinding> {
    public String toolBarTitle;

    public int index;

    /**
     * -1 while the camera has no result yet.
     */
    public int result = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toolBarTitle = bundle.getString("toolBarTitle", "");
            index = bundle.getInt("key_index", -1);
            result = bundle.getInt("PARAM_KEY", -1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_acceptance_camera_exam;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(toolBarTitle);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.optionTwoRb.setText(R.string.cfg_normal);
        mDataBinding.optionOneRb.setText(R.string.cfg_abnormal);
        mDataBinding.exhaustDescTv.setText(R.string.cancel);
        mDataBinding.exhaustTitleTv.setText(R.string.confirm);
        if (result >= 0) {
            mDataBinding.radioRg.check(result == 1 ? R.id.pass_rb : R.id.fail_rb);
        }
        mDataBinding.exhaustTitleTv.setEnabled(result >= 0);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.radioRg.setOnCheckedChangeListener((group, checkedId) -> {
            result = checkedId == R.id.pass_rb ? 1 : 0;
            mDataBinding.exhaustTitleTv.setEnabled(true);
        });
        mDataBinding.exhaustDescTv.setOnClickListener(this::onCancelClick);
        mDataBinding.exhaustTitleTv.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("key_index", index);
        intent.putExtra("PARAM_KEY", result == 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static SupportFeature mapConnector(ServiceConnector connector) {
        return connector.getSupportFeature();
    }
}
