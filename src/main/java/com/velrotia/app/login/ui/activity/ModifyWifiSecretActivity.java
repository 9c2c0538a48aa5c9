/*
 * Screen for changing the password of a device's access-point Wi-Fi. It loads the current Wi-Fi
 * record through WifiSettingViewModel, shows its SSID and encryption type, and lets the user type
 * and confirm a new password. Text watchers on both fields keep the view model's enabled flag in
 * step with whether both fields hold text. Submitting shows one or two confirmation dialogs, then
 * checks the input either against a fixed strength rule or against the verification rule loaded by
 * the view model, depending on the connection type. A valid password is written into the loaded
 * Wi-Fi bean and sent, and the modify result either opens a shared result screen or shows a toast
 * and closes.
 */
package com.velrotia.app.login.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;

import app.startup.ConnDeviceTypeMapper;
import app.startup.ConnParamMapper;
import app.startup.SupportFeatureMapper;

import app.login.databinding.ActivityModifyWifiSecretBinding;
import app.login.databinding.LoginActivityModifyWifiSecretV2Binding;

import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.WifiEncryptMethodEnum;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.platform.renbedor.bean.WifiResultBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.ResponseResultBean;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.InputLayout;

import app.timepicker.ConfirmInfoDialog;

import app.login.adapter.WifiSettingViewModel;

import java.util.Optional;

import com.velrotia.app.uikit.util.TextLevelUtils;

import app.monitor.model.ToolbarViewModel;

import app.siteconfig.support.ConfigItemValueFunction;

import app.log.AppLogger;

/**
 * 修改WIFI密码页面
 *
 */

@Router(path = "/login/ModifyWifiSecretActivity")
public class ModifyWifiSecretActivity extends MVVMLoadingActivity<WifiSettingViewModel, ViewDataBinding> {
    /**
     * 调用修改成功界面统一对外请求码，结束页面用
     */
    public static final int REQUEST_CODE = 400;

    /**
     * 新密码
     */
    public EditText newCodeEdit;

    /**
     * 确认新密码
     */
    public EditText confirmCodeEdit;

    /**
     * 设备编码
     */
    public String deviceCode;

    public Button submitButton;

    public TextView wifiNameView;

    public TextView encryptionTypeView;

    public InputLayout confirmCodeLayout;

    public InputLayout newCodeLayout;

    public static final String TAG = "ModifyWifiSecretActivity";

    // Message for user tips notice
    public ConfirmInfoDialog tipDialog;
    /**
     * Both dialogs are created on first use and then reused; their message, button text and
     * listener are set again each time they are shown.
     */
    public ConfirmInfoDialog confirmDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation and falls back to an empty string when there is no connector, so
        // isLiveChargeMode is simply false in that case.
        deviceCode = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConfigItemValueFunction())
                .orElse("");
        // FLAG_SECURE keeps the password entry out of screenshots and screen recordings; it is
        // skipped when there is no window.
        Optional.ofNullable(getWindow()).ifPresent(ModifyWifiSecretActivity::applySecureFlag);
    }

    public static void applySecureFlag(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public Class<WifiSettingViewModel> getDefaultVMClass() {
        return WifiSettingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_modify_wifi_secret;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(Kits.getString(R.string.login_secret_manage_wifi))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        super.initObserver();
        bindViewModel();
        // The Wi-Fi result fills the header views and is also the bean that modifyWifiPassword
        // later edits, so submission depends on it having arrived.
        mViewModel.getModifyResult().observe(this, this::handleModifyResult);
        mViewModel.getWifiResult().observe(this, this::updateWifiInfo);
    }

    /**
     * Hands the view model to whichever of the two generated bindings was inflated, so the
     * original and V2 layouts both get it.
     */
    public final void bindViewModel() {
        if (mDataBinding instanceof ActivityModifyWifiSecretBinding) {
            ((ActivityModifyWifiSecretBinding) mDataBinding).setViewModel(mViewModel);
        } else if (mDataBinding instanceof LoginActivityModifyWifiSecretV2Binding) {
            ((LoginActivityModifyWifiSecretV2Binding) mDataBinding).setViewModel(mViewModel);
        } else {
            AppLogger.info(TAG, "setDataBinding mDataBinding is otherBinding");
        }
    }

    /**
     * Four outcomes: on success in live charge mode it opens the result screen and closes,
     * otherwise it shows a toast, sets RESULT_OK and closes; on failure in live charge mode it
     * opens the result screen but stays open, otherwise it shows a toast and closes.
     */
    public final void handleModifyResult(BaseResponse<Integer> baseResponse) {
        int code = baseResponse.getCode();
        // Ends the loading state that modifyWifiPassword started, whatever the outcome.
        dismissLoading();
        if (code == 0) {
            if (isLiveChargeMode()) {
                RouterUtils.startActivityForResult(this, "/uikit/ResponseResultActivity",
                        REQUEST_CODE, buildResultBundle(true, ""));
                finish();
            } else {
                ToastUtils.show(StringUtils.isEmptySting(baseResponse.getMsg())
                        ? Kits.getString(R.string.uikit_secret_manage_modify_success) : baseResponse.getMsg());
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // A server message, when present, replaces the default failure text.
            String msg = StringUtils.isEmptySting(baseResponse.getMsg()) ? Kits.getString(
                    R.string.login_secret_manage_modify_failed) : baseResponse.getMsg();
            if (isLiveChargeMode()) {
                RouterUtils.startActivityForResult(this, "/uikit/ResponseResultActivity",
                        REQUEST_CODE, buildResultBundle(false, msg));
                // The screen stays open here, so both fields are emptied and the new-password
                // field takes focus again, ready for another try after the result screen returns.
                clearInputs();
            } else {
                ToastUtils.show(msg);
                finish();
            }
        }
    }

    public final void updateWifiInfo(WifiResultBean wifiResultBean) {
        // Both the result and its access-point record must be present; otherwise the header keeps
        // its current text.
        if (wifiResultBean == null || wifiResultBean.getApWifi() == null) {
            AppLogger.error(TAG, "handleWifiInfo result or appWifi is null");
            return;
        }
        WifiBean appWifi = wifiResultBean.getApWifi();
        wifiNameView = findViewById(R.id.tv_modify_wifi_name);
        wifiNameView.setText(appWifi.getSsid());
        encryptionTypeView = findViewById(R.id.tv_modify_wifi_encryption_type);
        // The encryption type code is turned into a display name through WifiEncryptMethodEnum.
        encryptionTypeView.setText(WifiEncryptMethodEnum.getNameFromCode(appWifi.getEncryptionType()));
    }

    @Override
    public void loadData() {
        // Only the matching model loads the Wi-Fi info together with the verification rule; every
        // other model starts a scan.
        if (isTargetModel()) {
            mViewModel.loadWifiInfoAndVerification("65535#5");
        } else {
            mViewModel.startWifiScan();
        }
    }

    public final boolean isTargetModel() {
        String model = getDeviceModel();
        // The comparison ignores case, and the empty fallback from getDeviceModel never matches.
        return "24".equalsIgnoreCase(model);
    }

    public final String getDeviceModel() {
        return (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .map(new ConnDeviceTypeMapper())
                .orElse("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested again on every resume, including the return from the result screen.
        requestNewCodeFocus();
    }

    /**
     * Relies on registerListener having already assigned newCodeEdit.
     */
    private void requestNewCodeFocus() {
        newCodeEdit.setFocusable(true);
        newCodeEdit.requestFocus();
        newCodeEdit.setFocusableInTouchMode(true);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        newCodeEdit = findViewById(R.id.modify_wifi_new_code_et);
        // Each field gets its own watcher, and each watcher checks both fields, so the order of
        // typing does not matter.
        newCodeEdit.addTextChangedListener(new WifiPasswordWatcher());
        confirmCodeEdit = findViewById(R.id.modify_wifi_confirm_code_et);
        confirmCodeEdit.addTextChangedListener(new WifiPasswordWatcher());
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this::onSubmitClick);
        confirmCodeLayout = findViewById(R.id.modify_wifi_confirm_code_input_layout);
        newCodeLayout = findViewById(R.id.modify_wifi_new_code_input_layout);
    }

    /**
     * 密码输入监听
     *
     */
    public class WifiPasswordWatcher extends DefaultTextWatcher {
        public WifiPasswordWatcher() {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // True only when both fields hold text that is not just whitespace, and that value is
            // passed on as the enabled flag.
            boolean isEmpty = isInputNotEmpty();
            mViewModel.setEnabled(isEmpty);
        }
    }

    public final String getTextOf(EditText editText) {
        // A null Editable gives an empty string. The text is not trimmed, so surrounding spaces
        // are submitted, while isInputNotEmpty ignores them.
        return Optional.ofNullable(editText.getText()).orElseGet(SpannableStringBuilder::new).toString();
    }

    private void clearInputs() {
        newCodeEdit.setText("");
        confirmCodeEdit.setText("");
        requestNewCodeFocus();
    }

    public final void clearErrors() {
        // Error states are only reset for the V2 layout.
        if (mDataBinding instanceof LoginActivityModifyWifiSecretV2Binding) {
            newCodeLayout.setErrorEnabled(false);
            confirmCodeLayout.setErrorEnabled(false);
        }
    }

    private void onSubmitClick(View view) {
        // Charge-pile connections see an extra tip dialog first, and its confirm button leads on
        // to the same confirmation dialog.
        if (ServiceFacade.isConnectType("charge_pile")) {
            showTipDialog();
        } else {
            showConfirmDialog();
        }
    }

    public final void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new ConfirmInfoDialog();
        }
        tipDialog.setTitleVisible(false);
        tipDialog.setMessage(Kits.getString("i18n_fi_sun_wlan_change_tip"));
        tipDialog.setConfirmText(Kits.getString(R.string.login_continue));
        tipDialog.setConfirmListener(this::onTipConfirmed);
        tipDialog.show(this.getSupportFragmentManager(), "addTipsDialog");
    }

    public final void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmInfoDialog();
        }
        confirmDialog.setTitleVisible(false);
        confirmDialog.setMessage(Kits.getString(R.string.login_secret_manage_wifi_confirm_notice));
        confirmDialog.setConfirmText(Kits.getString(R.string.login_secret_manage_dialog_confirm_change));
        confirmDialog.setConfirmListener(this::onConfirmChange);
        confirmDialog.show(this.getSupportFragmentManager(), TAG);
    }

    /**
     * Closes the tip and moves on to the confirmation step.
     */
    public final void onTipConfirmed() {
        // user has been tipped, click OK button for real waning message dialog
        tipDialog.dismiss();
        showConfirmDialog();
    }

    public final void onConfirmChange() {
        // Both values are read before the dialog is dismissed and the checks begin.
        String newPwd = getTextOf(newCodeEdit);
        String confirmPwd = getTextOf(confirmCodeEdit);
        confirmDialog.dismiss();
        // Charge-pile connections use the fixed strength check, and all others use the rule from
        // the view model. Only the second path clears earlier errors first.
        if (ServiceFacade.isConnectType("charge_pile")) {
            if (!checkUserParams(newPwd, confirmPwd)) {
                AppLogger.error(TAG, "modifyWifiSecret checkUserParam The user param is illegal.");
                return;
            }
            modifyWifiPassword(newPwd);
        } else {
            clearErrors();
            if (!checkChargeHostPassword(newPwd, confirmPwd)) {
                AppLogger.error(TAG, "modifyWifiSecret checkChargeHostPwd The user param is illegal.");
                return;
            }
            modifyWifiPassword(newPwd);
        }
    }

    /**
     * 点击提交后下发修改wifi密码请求
     *
     * @param password String
     */
    public final void modifyWifiPassword(String password) {
        // Needs a loaded Wi-Fi result. The password and operation type are set directly on the
        // bean that the LiveData currently holds.
        WifiResultBean resultBean = mViewModel.getWifiResult().getValue();
        if (resultBean == null) {
            AppLogger.error(TAG, "modifyWifiSecret resultBean is null");
            return;
        }
        WifiBean wifiBean = resultBean.getApWifi();
        if (wifiBean == null) {
            AppLogger.error(TAG, "modifyWifiSecret wifiBean is null");
            return;
        }
        wifiBean.setPassWd(password);
        wifiBean.setOperationType(2);
        // Paired with dismissLoading in handleModifyResult.
        showLoading();
        mViewModel.submitWifiSetting(wifiBean);
    }

    /**
     * Builds the extras for the shared result screen: the type of modification, the title, the
     * live-charge flag and a ResponseResultBean that shows only the bottom finish button and does
     * not return on its own.
     */
    public final Bundle buildResultBundle(boolean success, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putString("MODIFY_PWD_TYPE",
                "modify_wifi_password");
        bundle.putString("toolBarTitle",
                Kits.getString(R.string.uikit_wifi_pass));
        bundle.putBoolean("PARAM_KEY_3", isLiveChargeMode());
        ResponseResultBean responseResultBean = new ResponseResultBean();
        responseResultBean.setSuccess(success);
        responseResultBean.setBottomSucessBtnText(Kits.getString(R.string.uikit_return_now));
        // On success the fixed success text is shown; otherwise the message passed in by the
        // caller.
        responseResultBean.setTips(success ? Kits.getString(R.string.uikit_secret_manage_modify_success)
                : errorMsg);
        responseResultBean.setShowBottomFinish(true);
        responseResultBean.setAutoReturn(false);
        responseResultBean.setShowCenterFinishBtn(false);
        responseResultBean.setShowBottomBlueBtn(false);
        bundle.putSerializable("key_operation_success", responseResultBean);
        return bundle;
    }

    public final boolean isStrongPassword(String password) {
        // The minimum length is set to 8 on every call before grading, and only the STRONG level
        // is accepted.
        TextLevelUtils.setMinLength(8);
        return TextLevelUtils.getTextLevel(password) == TextLevelUtils.TextLevel.STRONG;
    }

    public final boolean isInputNotEmpty() {
        // The text is trimmed, so a field holding only spaces counts as empty.
        return Kits.multiAndLogical(!TextUtils.isEmpty(newCodeEdit.getText().toString().trim()),
                !TextUtils.isEmpty(confirmCodeEdit.getText().toString().trim()));
    }

    /**
     * Checks run in order and stop at the first failure: new password empty, confirmation empty,
     * new password not strong, then a mismatch. For example, if both fields hold "abc", the
     * strength check fails, the error shows on the new-password field and the confirmation is
     * cleared.
     */
    public final boolean checkUserParams(String newPwd, String confirmPwd) {
        if (TextUtils.isEmpty(newPwd)) {
            showError(responseFromResource(R.string.login_input_password, 1));
            return false;
        } else if (TextUtils.isEmpty(confirmPwd)) {
            showError(responseFromResource(R.string.login_input_password_again, 2));
            return false;
        } else if (!isStrongPassword(newPwd)) {
            showError(responseFromResource(R.string.login_secret_manage_wifi_password_notice, 1));
            return false;
        } else if (!newPwd.equals(confirmPwd)) {
            showError(responseFromResource(R.string.login_comfirm_password_error, 2));
            return false;
        }
        return true;
    }

    /**
     * Empty checks come first, then the loaded rule's length range, then a mismatch, then the
     * rule's regular expression. The length error goes on the new-password field and the mismatch
     * error on the confirmation field.
     */
    public final boolean checkChargeHostPassword(String newPwd, String confirmPwd) {
        if (TextUtils.isEmpty(newPwd)) {
            showError(responseFromResource(R.string.login_input_password, 1));
            return false;
        } else if (TextUtils.isEmpty(confirmPwd)) {
            showError(responseFromResource(R.string.login_input_password_again, 2));
            return false;
        } else {
            // 获取wifi密码校验规则
            VerificationRuleInfo infoValue = mViewModel.getVerificationRule().getValue();
            // Without a loaded rule, validation fails with only a log entry and no visible error.
            if (infoValue == null) {
                AppLogger.error(TAG, "checkChargeHostPwd infoValue is null");
                return false;
            } else if (isLengthOutOfRange(newPwd, infoValue)) {
                String errMsg = Kits.getString(
                        R.string.uikit_pwd_x_to_x_length, infoValue.getMinLen(), infoValue.getMaxLen());
                showError(buildErrorResponse(errMsg, 1));
                return false;
            } else if (!TextUtils.equals(newPwd, confirmPwd)) {
                showError(responseFromResource(R.string.login_comfirm_password_error, 2));
                return false;
            } else if (!RegexUtils.regexMatch(infoValue.getRegExp(), newPwd)) {
                String errMsg = Kits.getString(
                        R.string.uikit_no_rules, infoValue.getMinLen(), infoValue.getMaxLen());
                showError(buildErrorResponse(errMsg, 1));
                return false;
            }
            return true;
        }
    }

    /**
     * The type is carried as the response data so that showError knows which field to mark.
     */
    public final BaseResponse<Integer> responseFromResource(@StringRes int resId, Integer type) {
        return buildErrorResponse(Kits.getString(resId), type);
    }

    public final BaseResponse<Integer> buildErrorResponse(String msg, Integer type) {
        // Code -1 marks a local validation error.
        return new BaseResponse<>(-1, msg, type);
    }

    public final void showError(BaseResponse<Integer> baseResponse) {
        String errMsg = baseResponse.getMsg();
        // 错误提示信息所处类型 0 系统提示 1 代表新密码 2代表确认密码
        int type = Optional.ofNullable(baseResponse.getData()).orElse(0);
        switch (type) {
            case 0:
                ToastUtils.show(errMsg);
                break;
            case 1:
                newCodeLayout.setError(errMsg);
                // Both field-specific cases empty the confirmation field, so the user must type it
                // again.
                confirmCodeEdit.setText(""); // 修改密码密码不符合规范，抛错清空确认密码
                break;
            case 2:
                confirmCodeLayout.setError(errMsg);
                confirmCodeEdit.setText(""); // 修改密码不一致，抛错清空确认密码
                break;
            default:
                break;
        }
    }

    public final boolean isLengthOutOfRange(String text, VerificationRuleInfo infoBean) {
        // A null text counts as length 0, and length is measured after trimming. For example, "
        // abcdef  " has length 6, which is out of range when the rule allows 8 to 16.
        int length = Optional.ofNullable(text).map(String::trim).map(String::length).orElse(0);
        return length < infoBean.getMinLen() || length > infoBean.getMaxLen();
    }

    public final boolean isLiveChargeMode() {
        // Both the device code and the connection type must match.
        return "bin4".equalsIgnoreCase(deviceCode) && ServiceFacade.isConnectType("live_c");
    }
}
