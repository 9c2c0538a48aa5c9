/*
 * Variant of the Wi-Fi password screen that inflates the V2 layout and also watches the
 * verification rule, writing a description of the rule and its maximum length into the layout
 * binding. Loading, checking and submission are all inherited, and with this layout the parent's
 * clearErrors really does reset the input error states.
 */
package com.velrotia.app.login.ui.activity;

import app.login.databinding.LoginActivityModifyWifiSecretV2Binding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import app.login.adapter.RuleDescriptionFunction;

import java.util.Optional;

import app.monitor.model.ToolbarViewModel;

import app.log.AppLogger;

@Router(path = "/login/ModifyWifiSecretV2Activity")
public class ModifyWifiSecretV2Activity extends ModifyWifiSecretActivity {
    public static final String TAG = "ModifyWifiSecretV2Activity";

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_modify_wifi_secret_v2;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
            .setTitleSequence(getString(R.string.uikit_wifi_pass))
            .setRoundBottom(false);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Added after the parent's observers, so the modify and Wi-Fi results are still handled.
        mViewModel.getVerificationRule().observe(this, this::updateMaxLength);
    }

    public final void updateMaxLength(VerificationRuleInfo infoBean) {
        // 设置WIFI密码规则描述
        if (mDataBinding instanceof LoginActivityModifyWifiSecretV2Binding) {
            LoginActivityModifyWifiSecretV2Binding dataBinding = (LoginActivityModifyWifiSecretV2Binding) mDataBinding;
            // A null rule shows an empty description.
            dataBinding.setWifiPassword((String) Optional.ofNullable(infoBean)
                .map(new RuleDescriptionFunction())
                .orElse(""));
            // The maximum length is only updated when a rule is present; otherwise it keeps its
            // previous value.
            if (infoBean != null) {
                dataBinding.setMaxLength(infoBean.getMaxLen());
                AppLogger.info(TAG, "initObserver maxLength= " + infoBean.getMaxLen());
            }
        }
    }
}
