/*
 * Security settings screen built on the shared switch-setting activity. When a switch changes
 * while mIsChecked is false, a dialog shows the item's confirm message first: confirming submits
 * and cancelling resets the item. Otherwise the change is submitted at once. getMapParam builds
 * the request parameters, storing under key "0" the opposite of the item's current value. The save
 * result observed in initObserver closes the screen on success or resets the item on failure.
 */
package com.velrotia.app.configuration.ui.config.security;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.config.BaseSwitchSettingActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.util.DialogHelper;

import java.util.HashMap;
import java.util.Map;

import app.security.SecurityConfigurationViewModel;

/**
 * 安防设置
 */
@Router(path = "/configuration/ui/config/security/SecurityConfigurationActivity")
public class SecurityConfigurationActivity extends BaseSwitchSettingActivity<SecurityConfigurationViewModel> {

    @Override
    public void initView() {
        super.initView();
        // super.initView prepares toolBarInfo; its title text is then blanked and the toolbar is
        // refreshed.
        toolBarInfo.setTitleText("").notifyChange();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each save result from the view model is passed to onSaveResponse for as long as this
        // activity's lifecycle allows.
        mViewModel.getSetResult().observe(this, this::onSaveResponse);
    }

    @Override
    public Class<SecurityConfigurationViewModel> getDefaultVMClass() {
        return SecurityConfigurationViewModel.class;
    }

    @Override
    public String getLeftTitle() {
        return Kits.getString(R.string.cfg_security_configuration_title);
    }


    @Override
    public void onItemChecked(ICommonSettingData checkedData) {
        if (!mIsChecked) {
            // The dialog title is empty; its callbacks submit on confirm and reset the item on
            // cancel.
            showDialogFragment(DialogHelper.createDialogWithCallback("", checkedData.getConfirmMessage(),
                    () -> submitCheckedData(), () -> resetCheckedItem()), "handleCheckedItem");
        } else {
            submitCheckedData();
        }
    }

    public static void onConfirmSubmit(SecurityConfigurationActivity view) {
        view.submitCheckedData();
    }

    public static void onCancelSubmit(SecurityConfigurationActivity view) {
        view.resetCheckedItem();
    }

    private void onSaveResponse(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
        } else {
            // On failure the item is reset so the switch does not show a value that was not saved.
            resetCheckedItem();
        }
    }

    @Override
    public Map<String, String> getMapParam() {
        // When mapParam already has entries it is written to directly, so the shared map itself
        // gains the key.
        Map<String, String> map = mapParam;
        if (CollectionUtil.isEmpty(mapParam)) {
            map = new HashMap<>();
        }
        if (mCheckedData != null) {
            // 提交与当前值相反的取值
            map.put("0","1".equals(mCheckedData.getItemValue()) ? "0": "1");
        }
        return map;
    }
}
