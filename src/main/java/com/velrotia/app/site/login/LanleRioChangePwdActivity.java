/*
 * Drives a change-password screen for device login by reusing the parent change-password flow and
 * mapping it onto this layout's three input fields. initObserver subscribes to the device
 * verification rule. The first answer sets verifyRule, and then the general rule is requested.
 * onRuleInfoChanged chooses the error-text description from verifyRule. When verifyRule equals
 * "3", checkRegex skips the parent's regex check and goes straight to dispatchModify. Text
 * watchers on every field clear errors and recompute whether the confirm button is enabled.
 * Submitting copies the fields into changePwdBean; a Wi-Fi password change on the two legacy
 * versions first asks for a password in an authentication dialog.
 */
package com.velrotia.app.site.login;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.timepicker.AuthenticationDialog;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.def.DefaultTextWatcher;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.profile.ui.ChangePasswordActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.util.FloatingDetectUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.InputLayout;

import app.site.databinding.ActivityChangePwdBinding;

import app.iot.signal.FeatureUtils;

import java.util.Optional;

import app.log.AppLogger;


import app.configuration.functions.SelectionMenuHelper;

import app.edittext.style.EditTextStyle;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;

@Router(path = "/login/LanleRioChangePwdActivity")
public class LanleRioChangePwdActivity extends ChangePasswordActivity {
    public static final String TAG = "LanleRioChangePwdActivity";
    public ActivityChangePwdBinding binding;
    public LoadingLayout loadingView;
    /**
     * Set only by setOldPwdVisible. It decides whether confirmPwdInput, the first field, counts in
     * isInputComplete and resetErrors.
     */
    public boolean oldPwdShown;
    /**
     * Stays null until the device-rule observer delivers a non-empty result. It is compared with
     * HM_USER_TYPE in checkRegex and onRuleInfoChanged.
     */
    public String verifyRule;

    public static final String HM_USER_TYPE = "3";

    @Override
    public void checkRegex(String inputPwd, String newPwd) {
        // A rule equal to "3" bypasses the parent's regex check and sends newPwd straight to
        // dispatchModify. A null or any other rule falls back to super.checkRegex with both
        // inputs.
        if (StringUtils.hasEquals(verifyRule, HM_USER_TYPE)) {
            dispatchModify(newPwd);
        } else {
            super.checkRegex(inputPwd, newPwd);
        }
    }

    /**
     * The general rule is not requested here. onRuleResult requests it once the device rule has
     * answered.
     */
    @Override
    public void requestCheckItems(String userName) {
        // 此处只请求设备登录修改密码的规则
        mViewModel.loadDeviceVerificationRule();
    }

    @Override
    public void onRuleInfoChanged(VerificationRuleInfo verificationRuleInfo) {
        // super runs first, and the error text set below then replaces anything it wrote to
        // errorText.
        super.onRuleInfoChanged(verificationRuleInfo);
        if (StringUtils.hasEquals(verifyRule, HM_USER_TYPE)) {
            binding.errorText.setText(R.string.pli_live_https_powerm_user_pwd_rule_description_l20);
        } else {
            // A null rule info or a null description yields empty error text.
            String ruleDes = Optional.ofNullable(verificationRuleInfo)
                    .map(VerificationRuleInfo::getRuleDescription)
                    .orElse("");
            binding.errorText.setText(ruleDes);
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // The loading layout is created once, attached to contentContainer, and reused on later
        // calls.
        if (loadingView == null) {
            loadingView = new LoadingLayout((ViewGroup) findViewById(R.id.contentContainer));
        }
        // The dismissed state is cleared before showing, so a layout dismissed earlier can be
        // shown again.
        loadingView.setDismissed(false);
        loadingView.showLoading();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Each device-rule emission goes to onRuleResult for as long as this activity's lifecycle
        // is active.
        mViewModel.getDeviceVerificationRule().observe(this, this::onRuleResult);
    }

    private void onRuleResult(String ruleResult) {
        // Loading is dismissed for every result, empty or not.
        dismissLoading();
        AppLogger.info(TAG, "ruleObserver result = " + ruleResult);
        // An empty result keeps the previous verifyRule, which is null on the first arrival. In
        // that case checkRegex and onRuleInfoChanged behave as in the parent. Either way the
        // general rule is requested next.
        if (Kits.isEmptySting(ruleResult)) {
            mViewModel.requestVerificationRule("65535#1");
            return;
        }
        // verifyRule is stored before the general rule is requested, so onRuleInfoChanged already
        // sees it when that answer arrives.
        verifyRule = ruleResult;
        mViewModel.requestVerificationRule("65535#1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_change_pwd;
    }

    @Override
    public void initView() {
        // Every other method reads binding, so initView must run first; only isInputComplete
        // guards against null.
        binding = ((ActivityChangePwdBinding) mDataBinding);
        binding.titleBar.setSubTitle(getToolbarTitle())
                .getBinding().navIcon
                .setOnClickListener(new DebouncedClickListener(view -> onBackPressed()));
        // The code does not match the field names. confirmPwdInput gets the old-password hint, and
        // its text becomes the old password in validateAndSubmit. oldPwdInput gets the
        // confirmation hint and supplies the confirmation.
        binding.confirmPwdInput.setBgStyle(EditTextStyle.LINEAR).getEditText().setHint(getString(R.string.old_password_hint));
        binding.newPwdInput.setBgStyle(EditTextStyle.LINEAR).getEditText().setHint(getString(R.string.new_password_hint));
        binding.oldPwdInput.setBgStyle(EditTextStyle.LINEAR).getEditText().setHint(getString(R.string.confirm_password_hint));
        binding.confirmPwdInput.enablePasswordToggle();
        binding.newPwdInput.enablePasswordToggle();
        binding.oldPwdInput.enablePasswordToggle();
        SelectionMenuHelper.disableSelectionMenu(binding.confirmPwdInput.getEditText());
        SelectionMenuHelper.disableSelectionMenu(binding.newPwdInput.getEditText());
        SelectionMenuHelper.disableSelectionMenu(binding.oldPwdInput.getEditText());
        FloatingDetectUtil.setupFloatingDetectDefault(binding.confirmPwdInput.getEditText());
        FloatingDetectUtil.setupFloatingDetectDefault(binding.newPwdInput.getEditText());
        FloatingDetectUtil.setupFloatingDetectDefault(binding.oldPwdInput.getEditText());
        binding.confirmButton.setOnClickListener(new DebouncedClickListener(view -> validateAndSubmit()));
        // Watchers go on all three fields, so any edit re-evaluates the confirm button.
        addInputWatcher(binding.confirmPwdInput.getEditText());
        addInputWatcher(binding.newPwdInput.getEditText());
        addInputWatcher(binding.oldPwdInput.getEditText());
    }

    public final boolean isInputComplete() {
        ActivityChangePwdBinding inputBdg = binding;
        if (inputBdg == null) {
            // Returns false until initView has set binding.
            return false;
        }
        // With the first field visible, all three texts are checked for emptiness. Otherwise only
        // the new password and the confirmation are checked, because the hidden field stays empty.
        if (oldPwdShown) {
            return Kits.multiAndLogical(!TextUtils.isEmpty(inputBdg.confirmPwdInput.getTextValue()),
                    !TextUtils.isEmpty(binding.newPwdInput.getTextValue()),
                    !TextUtils.isEmpty(binding.oldPwdInput.getTextValue()));
        }
        return Kits.multiAndLogical(!TextUtils.isEmpty(inputBdg.newPwdInput.getTextValue()),
                !TextUtils.isEmpty(binding.oldPwdInput.getTextValue()));
    }

    @Override
    public void showError(String errorMsg, InputLayout bigLayout, EditText editText, int ruleListIndex) {
        // Index 0 marks the old-password field (confirmPwdInput), 1 the new password, and 2 the
        // confirmation (oldPwdInput). Any other index shows nothing.
        switch (ruleListIndex) {
            case 0:
                binding.confirmPwdInput.setError(errorMsg);
                break;
            case 1:
                binding.newPwdInput.setError(errorMsg);
                break;
            case 2:
                binding.oldPwdInput.setError(errorMsg);
                break;
            default:
                break;
        }
    }

    @Override
    public void validateAndSubmit() {
        // The bean is filled before the Wi-Fi branch, so the deferred submit in
        // saveLoginPwdAndSubmit sends these same values.
        changePwdBean.setOldPwd(binding.confirmPwdInput.getTextValue());
        changePwdBean.setNewPwd(binding.newPwdInput.getTextValue());
        changePwdBean.setConfirmPwd(binding.oldPwdInput.getTextValue());
        String changePwdType = changePwdBean.getChangePwdType();
        AppLogger.info(TAG, "submit changePwdType: " + changePwdType);
        // 修改WiFi密码时先进行二次验证
        if ("modify_wifi_password".equals(changePwdType)
                && (FeatureUtils.isVersion29Legacy() || FeatureUtils.isVersion30Legacy())) {
            // The dialog instance is created first so that the confirm callback reads the password
            // typed into this same instance.
            AuthenticationDialog registerFrequencyDialog = new AuthenticationDialog("");
            showDialogFragment(new CommonDialog2.BottomBuilder().setConfirmListener(() -> {
                saveLoginPwdAndSubmit(registerFrequencyDialog);
            }).setTitle(Kits.getString(R.string.uikit_secret_again))
                    .setMessage(Kits.getString(R.string.site_hm_secondary_authentication_hint))
                    .setMsgCentered(false)
                    .applyUx2DefaultsTo(registerFrequencyDialog), "showPdEditDialog");
        } else {
            super.validateAndSubmit();
        }
    }

    /**
     * Runs when the authentication dialog is confirmed. The typed password becomes the bean's
     * login password, then the parent submit runs with the fields already copied.
     */
    public final void saveLoginPwdAndSubmit(AuthenticationDialog registerFrequencyDialog) {
        // 保存热点二次验证输入的密码
    String registerFrequencyPwdText = registerFrequencyDialog.getPasswordText();
    changePwdBean.setLoginPwd(registerFrequencyPwdText);
    super.validateAndSubmit();
    }

    public final void addInputWatcher(EditText input) {
        input.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Errors are cleared on every change, so an earlier error disappears as soon as
                // the user types.
                resetErrors();
                boolean isInputComplete = isInputComplete();
                binding.confirmButton.setEnabled(isInputComplete);
            }
        });
    }

    /**
     * 清除输入框中的错误信息
     */
    public final void resetErrors() {
        // When the first field is hidden, its error is left untouched.
        if (oldPwdShown) {
            binding.confirmPwdInput.setError("");
            binding.newPwdInput.setError("");
            binding.oldPwdInput.setError("");
        } else {
            binding.newPwdInput.setError("");
            binding.oldPwdInput.setError("");
        }
    }

    @Override
    public void setOldPwdVisible(boolean visible) {
        // The flag is stored before the visibility change so the watchers and resetErrors use the
        // new state. GONE also removes the field from the layout.
        oldPwdShown = visible;
        binding.confirmPwdInput.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleModifyFailure(int resultCode, BaseResponse<Integer> resultInfo) {
        AppLogger.info(TAG, "handleNoTips resultCode " + resultCode + " resultInfo: " + resultInfo);
        // On version 29 or 30 legacy, result code -100 shows the success toast instead of running
        // the parent's failure handling.
        if ((FeatureUtils.isVersion29Legacy() || FeatureUtils.isVersion30Legacy()) && resultCode == -100) {
            AppLogger.info(TAG, "handleNoTips iot2 wait disconnect");
            ToastUtils.show(Kits.getString(R.string.plf_change_user_pwd_success));
        } else {
            super.handleModifyFailure(resultCode, resultInfo);
        }
    }

    @Override
    public void clearInputs() {
        // Only the top hints are emptied; the typed text stays.
        binding.confirmPwdInput.setTopHint("");
        binding.newPwdInput.setTopHint("");
        binding.oldPwdInput.setTopHint("");
    }

    @Override
    public void focusOldPwdInput() {
        // Focus goes to confirmPwdInput, the field whose text is used as the old password.
        binding.confirmPwdInput.getEditText().setFocusable(true);
        binding.confirmPwdInput.getEditText().requestFocus();
        binding.confirmPwdInput.getEditText().setFocusableInTouchMode(true);
    }

    /**
     * No toolbar model is supplied; initView sets up the layout's own title bar.
     */
    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }
}
