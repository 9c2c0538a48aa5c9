/*
 * Base settings page that reads a setting type and parameter map from the launching intent and
 * loads setting data through the view model. It then sends each view-model result to a callback.
 * Subclasses fill in the page through the bindSettingList and onSubmit hooks and the getLeftTitle
 * title hook. getToolBarInfo must have run before initData, because initData writes the resolved
 * title into the toolBarInfo it stores. The set, query and list callbacks dismiss the loading
 * indicator before doing anything else.
 */
package com.velrotia.app.configuration.ui.config;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.monitor.model.ToolbarViewModel;

import viewmodel.BaseViewModel;

/**
 * 充电桩，活动区域配置 通用基类
 */
public abstract class BaseChargeConfigActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends MVVMLoadingActivity<VM, DB> {
    /**
     * Read from the "setting_type" extra, defaulting to 4 when the extra is absent; it stays 0 if
     * the activity has no intent. It is passed as-is to loadSettingData.
     */
    public int settingType;

    /**
     * Cast from the "map_param" extra with a HashMap supplier. It stays null if there is no
     * intent, and is handed unchanged to loadSettingData and to subclasses through getMapParam.
     */
    public Map<String, String> mapParam;

    /**
     * Kept as a field so that initData can set the title after the toolbar has been built.
     */
    public ToolbarViewModel toolBarInfo;

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The right-title tap goes through the final onSubmitClick to the onSubmit hook, so
        // subclasses change submit behaviour only by overriding onSubmit.
        toolBarInfo = ToolbarViewModel.fromActivity(this)
                .setTitleCentered(false)
                .setTitleText(getString(R.string.submit))
                .setRightTitleClickListener(this::onSubmitClick)
                .setRoundBottom(false);
        return toolBarInfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        settingType = intent.getIntExtra("setting_type", 4);
        mapParam = ClassCastUtils.cast(intent.getSerializableExtra("map_param"), HashMap::new);
        // Title priority is getLeftTitle, then "setting_title", then "toolBarTitle". For example,
        // an empty left title with setting_title "A" gives "A"; toolBarTitle is used only when
        // both earlier sources are empty.
        String title = getLeftTitle();
        String settingTitle = intent.getStringExtra("setting_title");
        String toolBarTitle = intent.getStringExtra("toolBarTitle");
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(settingTitle)) {
            title = settingTitle;
        }
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(toolBarTitle)) {
            title = toolBarTitle;
        }
        // The theme check picks between the sequence setter and the plain title setter;
        // notifyChange pushes the new title to the bound toolbar.
        if (isThemeUx2()) {
            toolBarInfo.setTitleSequence(title).notifyChange();
        } else {
            toolBarInfo.setTitle(title).notifyChange();
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each of the five view-model streams has its own handler, so a subclass that overrides
        // one handler leaves the other four unchanged.
        mViewModel.getOperationStatus().observe(this, this::onFinishResult);
        mViewModel.getSettingMessage().observe(this, this::onMessageReceived);
        mViewModel.getSettingDataList().observe(this, this::onListLoaded);
        mViewModel.getSetResult().observe(this, this::onSetResult);
        mViewModel.getQueryResult().observe(this, this::onQueryResult);
    }

    @Override
    public void loadData() {
        // Uses the values read in initData. Without an intent this requests type 0 with a null
        // map.
        mViewModel.loadSettingData(settingType, mapParam);
    }

    /**
     * 点击提交时回调，默认不处理
     */
    public void onSubmit() {
    }

    public Map<String, String> getMapParam() {
        return mapParam;
    }

    public int getSettingType() {
        return settingType;
    }

    /**
     * 返回初始页面的标题，可以根据settingType定制
     *
     * @return 初始页面的标题
     */
    public String getLeftTitle() {
        return "";
    }

    /**
     * 操作结果回调，成功时返回上一页
     *
     * @param isSuccess 操作是否成功
     */
    public void onFinishResult(Boolean isSuccess) {
        dismissLoading();
        // A null result counts as failure, so only an explicit true leaves the page through
        // onBackPressed.
        if (Boolean.TRUE.equals(Optional.ofNullable(isSuccess).orElse(false))) {
            onBackPressed();
        }
    }

    private void onListLoaded(List<ICommonSettingData> dataList) {
        dismissLoading();
        onLoadStateChanged(LoadState.SUCCEED);
        // An empty list still leaves the state SUCCEED and only shows a toast. onQueryResult, by
        // contrast, switches to the EMPTY state in this case.
        if (CollectionUtil.isEmpty(dataList)) {
            ToastUtils.show(getString(R.string.uikit_no_data));
            return;
        }
        bindSettingList(dataList);
    }

    /**
     * 获取数据成功，绑定数据
     *
     * @param dataList 数据列表
     */
    public void bindSettingList(List<ICommonSettingData> dataList) {
    }

    private void onSetResult(BaseResponse response) {
        dismissLoading();
        // Only shows a toast; the displayed list is not rebound after a set.
        if (response.isSuccess()) {
            ToastUtils.show(getString(R.string.set_success));
        } else {
            ToastUtils.show(getString(R.string.set_fail));
        }
    }

    private void onQueryResult(BaseResponse<List<ICommonSettingData>> response) {
        dismissLoading();
        // A failed response or an empty or null data list both show the EMPTY state and skip
        // binding.
        if (!response.isSuccess() || CollectionUtil.isEmpty(response.getData())) {
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }
        onLoadStateChanged(LoadState.SUCCEED);
        bindSettingList(response.getData());
    }

    public final void onSubmitClick(View v) {
        onSubmit();
    }

    public final void onMessageReceived(SettingMessage message) {
        // Always uses an empty title and passes cancelAble as true, so every message received is
        // shown.
        showTipDialog("", message.getMsg(), true);
    }

    public void showTipDialog(String title, String msg, boolean cancelAble) {
        // A non-cancelable request shows nothing at all.
        if (!cancelAble) {
            return;
        }
        CommonDialog2.Builder params = new CommonDialog2.BottomBuilder();
        params.title = title;
        params.message = msg;
        // The dialog is a bottom-style message dialog added under the fragment tag "showTips".
        params.buildMsgDialog().show(getSupportFragmentManager(), "showTips");
    }
}
