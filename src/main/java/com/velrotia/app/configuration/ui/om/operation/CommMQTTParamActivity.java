/*
 * Shows and edits MQTT communication parameters: connect address and port, two codes, a
 * registration type with device credentials or registration and triple server addresses, and two
 * TLS switches. Input watchers send connect-section edits to the view model as key/value changes.
 * The other edits go into one lazily built MqttParamBean, which is pushed with setEditedParam,
 * while validation results gather in inputValidMap for updateSubmitButton. A two-second timer
 * fetches the data, and onDataLoaded binds it before dropping the loading dialog. Submit
 * validates, confirms and calls submitMqttData; a TLS switch submits at once and clears
 * finishOnSuccess so its result keeps the screen open.
 */
package com.velrotia.app.configuration.ui.om.operation;

import app.galvarex.CommMqttParamConsumer;
import app.configuration.databinding.MqttConfigFormBindingBase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.renbedor.bean.ConflictIpBean;
import com.velrotia.app.platform.renbedor.bean.MqttParamBean;
import com.velrotia.app.platform.renbedor.bean.MqttSignalBean;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

import app.dialog2.SingleChoiceDialog;
import app.dialog2.TextContentDialog;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import app.galvarex.MqttParamViewModel;

import app.monitor.model.LoadingDialogFragment;
import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * MQTT参数界面
 *
 */
@Router(path = "/ui/om/operation/CommMQTTParamActivity")
public class CommMQTTParamActivity extends MVVMLoadingActivity<MqttParamViewModel, MqttConfigFormBindingBase> {
    /**
     * 标签
     */
    public static final String TAG = "CommMQTTParamActivity";
    public static final int CONNECT_TYPE_DOMAIN = 1;
    public static final int CONNECT_TYPE_IP = 2;
    /**
     * Besides the registration type, this pair also encodes connectionType: getOrCreateParamBean,
     * onPlatformRegisterTypeSelected and bindRegisterData map IP addresses to REGISTER_TYPE_AUTO
     * (2) and domains to REGISTER_TYPE_USER (1).
     */
    public static final int REGISTER_TYPE_USER = 1;
    public static final int REGISTER_TYPE_AUTO = 2;
    /**
     * TLS_DISABLED (0) is compared with a dialog index in both TLS selection handlers, where index
     * 0 is the enable item.
     */
    public static final int TLS_ENABLED = 1;
    public static final int TLS_DISABLED = 0;
    public static final int PASSWORD_PADDING_DP = 36;
    /**
     * String forms of a TLS switch, both sent to the view model and compared with the signal bean;
     * only "1" counts as enabled.
     */
    public static final String ONE_FLAG = "1";
    public static final String ZERO_FLAG = "0";
    /**
     * Built in getToolBarInfo; the validators call setTitleCentered(false) on it when input fails,
     * and updateSubmitButton sets that flag from the change state.
     */
    public ToolbarViewModel toolBarInfo;
    /**
     * Validity per input view id, written only for fields that go through validatePort or
     * validateAddress; isAllInputValid treats an empty map or a null entry as valid.
     */
    public final HashMap<Integer, Boolean> inputValidMap = new HashMap<>();
    /**
     * Addresses read from the "ip" extra; an entered IP equal to either of its two addresses is
     * rejected. It is null when the extra is absent, which turns that check off.
     */
    public ConflictIpBean conflictIpBean;
    /**
     * Each dialog field holds the last dialog of its kind so that its cancel handler can dismiss
     * it.
     */
    public SingleChoiceDialog connectTypeDialog;
    public SingleChoiceDialog registerTypeDialog;
    public SingleChoiceDialog platformRegisterTypeDialog;
    public SingleChoiceDialog tlsEnableDialog;
    public SingleChoiceDialog thirdTlsEnableDialog;
    /**
     * Cleared by applyTlsSwitch so that a TLS submit result shows a toast without finishing the
     * screen; onSetParamResult sets it back to true after any result.
     */
    public boolean finishOnSuccess = true;
    /**
     * Edited bean shared by handleOtherInput and the selection handlers. It is created on first
     * use by getOrCreateParamBean and then reused, so it is filled from the form only once.
     */
    public MqttParamBean paramBean;

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_mqtt_param;
    }

    @Override
    public Class<MqttParamViewModel> getDefaultVMClass() {
        return MqttParamViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The right title acts as submit and the left one as back; the setTitleCentered flag on
        // this object is what updateSubmitButton and the validators switch.
        toolBarInfo = ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_config_elvomex_communica_param))
                .setLeftTitleClickListener(this::onNavigationClick)
                .setTitleCentered(false)
                .setTitleText(getString(R.string.submit))
                .setRightTitleClickListener(this::onSubmitClick)
                .setRoundBottom(false);
        return toolBarInfo;
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        // The confirmation dialog appears only when the edited bean passes validateInput; a null
        // bean passes.
        if (validateInput()) {
            showSubmitDialog();
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @SuppressLint("CheckResult")
    @Override
    public void initObserver() {
        super.initObserver();
        // Change state drives the toolbar, the submit result drives the toast and exit, and the
        // request result drives binding and dismissal of the loading dialog.
        mViewModel.getChangeState().observe(this, this::updateSubmitButton);
        mViewModel.getSubmitResult().observe(this, this::onSetParamResult);
        mViewModel.getRequestResult().observe(this, this::onDataLoaded);
        // 定时获取参数
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onPollTick);
        showInitLoading();
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.registerTypeMenu.setOnClickListener(v -> showRegisterTypeDialog());
        // 连接类型
        mDataBinding.connectDomainMenu.setOnClickListener(this::onConnectTypeClick);
        mDataBinding.contentConnectType.setOnClickListener(this::onPlatformRegisterTypeClick);
        mDataBinding.contentEnableTlsEncrypt.setOnClickListener(this::onTlsEnableClick);
        mDataBinding.contentTripletTlsEncrypt.setOnClickListener(this::onThirdTlsEnableClick);

        // 初始化数据
        mDataBinding.setMqttSignal(new MqttSignalBean());
        mDataBinding.setMqttParam(new MqttParamBean());
        // 默认显示域名
        mDataBinding.setUseIpDomain(false);
        mDataBinding.setRegisterTypeUser(false);
        mDataBinding.setUseIpAddress(false);
        // 布局完成后调整输入框
        mDataBinding.contentConnectDomain.post(this::refreshEditTextLayout);
        mDataBinding.contentRegisterDomain.post(this::refreshEditTextLayout);
        // Missing extras fall back to an empty Bundle, so conflictIpBean ends up null instead of
        // throwing.
        conflictIpBean = (ConflictIpBean) Optional.ofNullable(getIntent().getExtras())
                .orElseGet(Bundle::new)
                .getSerializable("ip");
        // 监听所有输入框的内容变化
        bindTextWatchers();
        initPasswordFields();
        // Also posted, because the padding depends on the label's measured width.
        mDataBinding.txtTitleSecondCode.post(this::adjustRegisterPadding);
    }

    /**
     * Left padding is the label width plus a gap derived from the 8dp dimension through dp2px, so
     * typed text starts to the right of the label.
     */
    public final void adjustRegisterPadding() {
        mDataBinding.factoryCodeInput.setPadding(mDataBinding.txtTitleSecondCode.getWidth()
                + DisplayUtils.dp2px(this, getResources().getDimension(R.dimen.common_size_8dp)), 0, 0, 0);
    }

    /**
     * Index 0 is domain and 1 is IP; the preselection follows useIpAddress, and
     * onConnectTypeSelected applies the choice.
     */
    private void showConnectTypeDialog() {
        final String title = getString(R.string.cfg_mqtt_connect_type);
        final List<String> items = new ArrayList<>();
        items.add(getString(R.string.uikit_domain_name));
        items.add(getString(R.string.uikit_ip_address));
        connectTypeDialog = SingleChoiceDialog.ofItems(title, items);
        connectTypeDialog.setButton(getString(R.string.cancel),
                this::onConnectTypeCancel);
        connectTypeDialog.setSelectedIndex(mDataBinding.getUseIpAddress().booleanValue()
                ? 1 : 0);
        connectTypeDialog.setSelectionListener(this::onConnectTypeSelected);
        connectTypeDialog.show(getSupportFragmentManager());
    }

    /**
     * Index 0 is user registration and 1 is auto; item 1 is preselected whenever registerTypeUser
     * is false.
     */
    public final void showRegisterTypeDialog() {
        final String title = getString(R.string.cfg_mqtt_register_type);
        final List<String> items = new ArrayList<>();
        items.add(getString(R.string.cfg_mqtt_register_type_user));
        items.add(getString(R.string.cfg_mqtt_register_type_auto));
        registerTypeDialog = SingleChoiceDialog.ofItems(title, items);
        registerTypeDialog.setButton(getString(R.string.cancel),
                this::onRegisterTypeCancel);
        registerTypeDialog.setSelectedIndex(!mDataBinding.getRegisterTypeUser()
                ? 1 : 0);
        registerTypeDialog.setSelectionListener(this::onRegisterTypeSelected);
        registerTypeDialog.show(getSupportFragmentManager());
    }

    /**
     * Same domain/IP pair as the connect type dialog, but bound to useIpDomain, which decides how
     * both server address fields are validated and stored.
     */
    public final void showPlatformRegisterTypeDialog() {
        final String title = getString(R.string.cfg_mqtt_platform_register_type);
        final List<String> items = new ArrayList<>();
        items.add(getString(R.string.uikit_domain_name));
        items.add(getString(R.string.uikit_ip_address));
        platformRegisterTypeDialog = SingleChoiceDialog.ofItems(title, items);
        platformRegisterTypeDialog.setButton(getString(R.string.cancel),
                this::onPlatformRegisterTypeCancel);
        platformRegisterTypeDialog.setSelectedIndex(mDataBinding.getUseIpDomain().booleanValue()
                ? 1 : 0);
        platformRegisterTypeDialog.setSelectionListener(this::onPlatformRegisterTypeSelected);
        platformRegisterTypeDialog.show(getSupportFragmentManager());
    }

    /**
     * Index 0 enables and 1 disables; the preselection follows tlsEncryptEnabled, and the choice
     * goes to onTlsEnableSelected.
     */
    public final void showTlsEnableDialog() {
        final String title = getString(R.string.cfg_reg_tls_enable);
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.enable));
        items.add(getString(R.string.disable));
        this.tlsEnableDialog = SingleChoiceDialog.ofItems(title, items);
        this.tlsEnableDialog.setButton(getString(R.string.cancel),
                this::onTlsEnableCancel);
        this.tlsEnableDialog.setSelectedIndex(!mDataBinding.getTlsEncryptEnabled()
                ? 1 : 0);
        this.tlsEnableDialog.setSelectionListener(this::onTlsEnableSelected);
        this.tlsEnableDialog.show(getSupportFragmentManager());
    }

    /**
     * Triple-server counterpart of showTlsEnableDialog, driven by the enableSwitch binding flag.
     */
    public final void showThirdTlsEnableDialog() {
        final String title = getString(R.string.cfg_three_tls_enable);
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.enable));
        items.add(getString(R.string.disable));
        this.thirdTlsEnableDialog = SingleChoiceDialog.ofItems(title, items);
        this.thirdTlsEnableDialog.setButton(getString(R.string.cancel),
                this::onThirdTlsEnableCancel);
        this.thirdTlsEnableDialog.setSelectedIndex(!mDataBinding.getEnableSwitch()
                ? 1 : 0);
        this.thirdTlsEnableDialog.setSelectionListener(this::onThirdTlsEnableSelected);
        this.thirdTlsEnableDialog.show(getSupportFragmentManager());
    }

    /**
     * All three credential inputs start masked with their visibility flags false, and a right
     * padding of PASSWORD_PADDING_DP keeps text out of their rightmost 36dp. Each icon toggles
     * exactly one field.
     */
    public final void initPasswordFields() {
        mDataBinding.setPasswordVisible(false);
        mDataBinding.setSecondPasswordVisible(false);
        mDataBinding.setConfirmPasswordVisible(false);
        int p = DisplayUtils.dp2px(this, (float) PASSWORD_PADDING_DP);
        mDataBinding.connectDomainInput.setPadding(0, 0, p, 0);
        mDataBinding.connectIpInput.setPadding(0, 0, p, 0);
        mDataBinding.deviceKeyLayout.setPadding(0, 0, p, 0);
        mDataBinding.connectDomainInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mDataBinding.connectIpInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mDataBinding.deviceKeyLayout.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mDataBinding.passwordVisibilityIcon.setOnClickListener((v) -> toggleAssetCodeVisibility(v));
        mDataBinding.secondPasswordVisibilityIcon.setOnClickListener((vi) -> toggleProductKeyVisibility(vi));
        mDataBinding.confirmPasswordVisibilityIcon.setOnClickListener((vie) -> toggleDevSecretVisibility(vie));
    }

    /**
     * Flips the flag first and then picks the transformation from the new value: true shows plain
     * text and false masks it. The two toggles below follow the same pattern.
     */
    public final void toggleDevSecretVisibility(View vie) {
        mDataBinding.setConfirmPasswordVisible(!mDataBinding.getConfirmPasswordVisible());
        mDataBinding.deviceKeyLayout.setTransformationMethod(mDataBinding.getConfirmPasswordVisible()
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * Acts on the asset code, which lives in connectDomainInput.
     */
    public final void toggleAssetCodeVisibility(View v) {
        mDataBinding.setPasswordVisible(!mDataBinding.getPasswordVisible());
        mDataBinding.connectDomainInput.setTransformationMethod(mDataBinding.getPasswordVisible()
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * Acts on the product key, which lives in connectIpInput.
     */
    public final void toggleProductKeyVisibility(View vi) {
        mDataBinding.setSecondPasswordVisible(!mDataBinding.getSecondPasswordVisible());
        mDataBinding.connectIpInput.setTransformationMethod(mDataBinding.getSecondPasswordVisible()
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * Shows the loading dialog and, when the loading fragment exists, hands it to
     * CommMqttParamConsumer; hideLoadingState later clears that reference.
     */
    private void showInitLoading() {
        showLoading();
        Optional.ofNullable(mLoadingFragment).ifPresent(new CommMqttParamConsumer());
    }

    /**
     * Stops the loading dialog from being cancelled by a key press.
     */
    public static void disableKeyCancel(LoadingDialogFragment loadingDialog) {
        loadingDialog.setCanKeyCancel(false);
    }

    @Override
    public void loadData() {
        // Reports success at once; the real data arrives later through the timer fetch and
        // onDataLoaded.
        onLoadStateChanged(LoadState.SUCCEED);
    }

    /**
     * Resets the error views of the eight labelled address, port and code fields.
     */
    public final void resetFieldStates() {
        mDataBinding.contentConnectDomain.initErrorView();
        mDataBinding.contentConnectPort.initErrorView();
        mDataBinding.contentMainCode.initErrorView();
        mDataBinding.contentSecondCode.initErrorView();
        mDataBinding.contentRegisterDomain.initErrorView();
        mDataBinding.contentRegisterPort.initErrorView();
        mDataBinding.contentThirdAutoDomain.initErrorView();
        mDataBinding.contentThirdAutoPort.initErrorView();
    }

    /**
     * Sets each input's left padding to the width of its label, so it must run after layout; with
     * unmeasured labels every padding is 0.
     */
    public final void adjustAllFieldPadding() {
        mDataBinding.connectAddressInput.setPadding(mDataBinding.productKeyLayout.getWidth(), 0, 0, 0);
        mDataBinding.connectPortInput.setPadding(mDataBinding.connectAddressLabel.getWidth(), 0, 0, 0);
        mDataBinding.vendorCodeInput.setPadding(mDataBinding.txtTitleMainCode.getWidth(), 0, 0, 0);
        mDataBinding.factoryCodeInput.setPadding(mDataBinding.txtTitleSecondCode.getWidth(), 0, 0, 0);
        mDataBinding.registerDomainInput.setPadding(mDataBinding.thirdDomainLabel.getWidth(), 0, 0, 0);
        mDataBinding.registerPortInput.setPadding(mDataBinding.txtTitlePort.getWidth(), 0, 0, 0);
        mDataBinding.tripleAddressInput.setPadding(mDataBinding.thirdIpLabel.getWidth(), 0, 0, 0);
        mDataBinding.tripleServerPortInput.setPadding(mDataBinding.txtTitleThirdAutoPort.getWidth(), 0, 0, 0);
    }

    /**
     * Clears the errors of all three credential fields at once, so typing in any one of them hides
     * all three messages.
     */
    public final void clearErrors() {
        mDataBinding.contentAssetCode.setError("");
        mDataBinding.contentProductKey.setError("");
        mDataBinding.contentDeviceKey.setError("");
    }

    /**
     * Checks asset code, product key and device secret in that order. The first empty one gets
     * focus and an error, and false is returned, so only one error shows at a time. validateInput
     * has already ruled out a null bean.
     */
    public final boolean validateDeviceCredentials() {
        MqttParamBean originParam = mViewModel.getEditedParam();
        // 资产码
        if (Kits.isEmptySting(originParam.getDevName())) {
            mDataBinding.connectDomainInput.requestFocus();
            mDataBinding.contentAssetCode.setError(Kits.getString(R.string.cfg_input_tips_asset_code));
            return false;
        } else if (Kits.isEmptySting(originParam.getProductKey())) {
            // 产品密钥
            mDataBinding.connectIpInput.requestFocus();
            mDataBinding.contentProductKey.setError(Kits.getString(R.string.cfg_input_tips_product_key));
            return false;
        } else if (Kits.isEmptySting(originParam.getDevSecret())) {
            // 设备密码
            mDataBinding.deviceKeyLayout.requestFocus();
            mDataBinding.contentDeviceKey.setError(Kits.getString(R.string.cfg_input_tips_dev_key));
            return false;
        }
        return true;
    }

    /**
     * Checks register address, register port, triple address and triple port in that order,
     * stopping at the first failure with focus and an error. connectionType 2 requires the IP
     * fields and any other value the domain fields. A port of 0, which is what
     * getOrCreateParamBean stores for an empty input, counts as missing. Example: with
     * connectionType 1 and an empty registrationServerDomain, registerDomainInput gets focus and
     * the domain error, and false is returned.
     */
    public final boolean validateServerFields() {
        MqttParamBean originParam = mViewModel.getEditedParam();
        if (originParam.getConnectionType() == REGISTER_TYPE_AUTO) {
            if (Kits.isEmptySting(originParam.getRegistrationServerIp())) {
                mDataBinding.registerDomainInput.requestFocus();
                mDataBinding.contentRegisterDomain.setError(Kits.getString(R.string.cfg_dpu_info_ip_error));
                return false;
            }
        } else {
            if (Kits.isEmptySting(originParam.getRegistrationServerDomain())) {
                // 域名地址
                mDataBinding.registerDomainInput.requestFocus();
                mDataBinding.contentRegisterDomain.setError(Kits.getString(R.string.cfg_mqtt_domain_error));
                return false;
            }
        }
        if (originParam.getRegistrationServerPort() == 0) {
            // 端口
            mDataBinding.registerPortInput.requestFocus();
            mDataBinding.contentRegisterPort.setError(Kits.getString(R.string.cfg_pls_enter_right_port));
            return false;
        }

        if (originParam.getConnectionType() == REGISTER_TYPE_AUTO) {
            if (Kits.isEmptySting(originParam.getTripleServerIp())) {
                mDataBinding.tripleAddressInput.requestFocus();
                mDataBinding.contentThirdAutoDomain.setError(Kits.getString(R.string.cfg_dpu_info_ip_error));
                return false;
            }
        } else {
            if (Kits.isEmptySting(originParam.getTripleServerDomain())) {
                // 域名地址
                mDataBinding.tripleAddressInput.requestFocus();
                mDataBinding.contentThirdAutoDomain.setError(Kits.getString(R.string.cfg_dpu_info_ip_error));
                return false;
            }
        }
        if (originParam.getTripleServerPort() == 0) {
            // 端口
            mDataBinding.tripleServerPortInput.requestFocus();
            mDataBinding.contentThirdAutoPort.setError(Kits.getString(R.string.cfg_pls_enter_right_port));
            return false;
        }
        return true;
    }

    /**
     * Runs from the confirm listener of the dialog built in showSubmitDialog.
     */
    public final void submitParams() {
        mViewModel.submitMqttData();
    }

    /**
     * Bottom confirmation dialog; only its confirm action submits.
     */
    public final void showSubmitDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = getString(R.string.cfg_mqtt_param_mention);
        builder.confirmListener = this::submitParams;
        CommonDialog2 msgDialog = builder.buildMsgDialog();
        msgDialog.show(getSupportFragmentManager(), "submitDialog");
    }

    /**
     * Removes the field backgrounds, pads the inputs past their labels and resets the error views.
     */
    private void refreshEditTextLayout() {
        clearFieldBackgrounds();
        adjustAllFieldPadding();
        resetFieldStates();
    }

    /**
     * Handles the fields outside the connect section. Ports and server addresses are validated
     * first, and the result goes into inputValidMap. Only a valid value is written into the bean,
     * so an invalid entry leaves the last valid value in place. Credential fields are copied
     * without checks, and their errors are cleared.
     */
    public final void handleOtherInput(int viewId, String input) {
        paramBean = getOrCreateParamBean();
        if (viewId == R.id.edit_content_port) {
            // 注册服务器端口
            input = validatePort(input, mDataBinding.contentRegisterPort);
            inputValidMap.put(viewId, input != null);
            if (input != null) {
                paramBean.setRegistrationServerPort(Integer.parseInt(input));
                mViewModel.setEditedParam(paramBean);
            }
        } else if (viewId == R.id.edit_content_third_auto_port) {
            // 三元组服务器端口
            input = validatePort(input, mDataBinding.contentThirdAutoPort);
            inputValidMap.put(viewId, input != null);
            if (input != null) {
                paramBean.setTripleServerPort(Integer.parseInt(input));
                mViewModel.setEditedParam(paramBean);
            }
        } else if (viewId == R.id.edit_content_register_domain) {
            // 注册服务器域名则是ip
            input = validateAddress(input, mDataBinding.contentRegisterDomain, mDataBinding.getUseIpDomain());
            inputValidMap.put(viewId, input != null);
            if (input != null) {
                if (mDataBinding.getUseIpDomain()) {
                    paramBean.setRegistrationServerIp(input);
                } else {
                    paramBean.setRegistrationServerDomain(input);
                }
                mViewModel.setEditedParam(paramBean);
            }
        } else if (viewId == R.id.edit_content_third_auto_domain) {
            // 三元组服务器域名则是ip地址
            input = validateAddress(input, mDataBinding.contentThirdAutoDomain, mDataBinding.getUseIpDomain());
            inputValidMap.put(viewId, input != null);
            if (input != null) {
                if (mDataBinding.getUseIpDomain()) {
                    paramBean.setTripleServerIp(input);
                } else {
                    paramBean.setTripleServerDomain(input);
                }
                mViewModel.setEditedParam(paramBean);
            }
        } else {
            if (viewId == R.id.edit_content_asset_code) {
                paramBean.setDevName(getTextValue(mDataBinding.connectDomainInput));
            } else if (viewId == R.id.edit_content_product_key) {
                paramBean.setProductKey(getTextValue(mDataBinding.connectIpInput));
            } else if (viewId == R.id.edit_content_device_key) {
                paramBean.setDevSecret(getTextValue(mDataBinding.deviceKeyLayout));
            }
            // The bean is pushed even when the view id matches none of the three credential
            // fields.
            mViewModel.setEditedParam(paramBean);
            clearErrors();
        }
    }

    public final void clearFieldBackgrounds() {
        mDataBinding.connectAddressInput.setBackground(null);
        mDataBinding.connectPortInput.setBackground(null);
        mDataBinding.vendorCodeInput.setBackground(null);
        mDataBinding.factoryCodeInput.setBackground(null);
        mDataBinding.registerDomainInput.setBackground(null);
        mDataBinding.registerPortInput.setBackground(null);
        mDataBinding.tripleAddressInput.setBackground(null);
        mDataBinding.tripleServerPortInput.setBackground(null);
    }

    /**
     * Each listed input gets its own watcher bound to that view, so the handler knows from the
     * view id which field changed.
     */
    public final void bindTextWatchers() {
        HwEditText[] textViews = {
                mDataBinding.connectAddressInput,
                mDataBinding.connectPortInput,
                mDataBinding.vendorCodeInput,
                mDataBinding.factoryCodeInput,
                mDataBinding.connectDomainInput,
                mDataBinding.connectIpInput,
                mDataBinding.deviceKeyLayout,
                mDataBinding.registerDomainInput,
                mDataBinding.registerPortInput,
                mDataBinding.tripleAddressInput,
                mDataBinding.tripleServerPortInput
        };

        for (TextView textView : textViews) {
            textView.addTextChangedListener(new ParamTextWatcher(textView));
        }
    }

    /**
     * True only when the given id belongs to the view that currently holds focus; false when
     * nothing has focus.
     */
    private boolean isViewFocused(int viewId) {
        View focus = getCurrentFocus();
        return focus != null && focus.getId() == viewId;
    }

    /**
     * Connect port and address changes go to the view model as key/value pairs. An invalid value
     * is passed as null after its error is shown, and inputValidMap records false. Main and second
     * codes are passed without validation and never enter the map. Any other id falls through to
     * handleOtherInput.
     */
    private void handleMainTextInput(int viewId, String input) {
        if (viewId == R.id.txt_connect_port) {
            // 连接端口
            input = validatePort(input, mDataBinding.contentConnectPort);
            inputValidMap.put(viewId, input != null);
            mViewModel.updateModifiedParam("0x2037", input);
        } else if (viewId == R.id.txt_connect_domain) {
            // 根据界面选择域名或ip
            boolean useIp = mDataBinding.getUseIpAddress();
            input = validateAddress(input, mDataBinding.contentConnectDomain, useIp);
            inputValidMap.put(viewId, input != null);
            mViewModel.updateModifiedParam(useIp ? "0x2036" : "0x2034", input);
        } else if (viewId == R.id.txt_content_main_code) {
            // 主编码
            mViewModel.updateModifiedParam("0x2039", input);
        } else if (viewId == R.id.txt_content_second_code) {
            // 第二编码
            mViewModel.updateModifiedParam("0x2047", input);
        } else {
            handleOtherInput(viewId, input);
        }
    }

    /**
     * Returns false as soon as one recorded field is false. Example: entries {port: true, domain:
     * false} give false, and an empty map gives true.
     */
    public final boolean isAllInputValid() {
        if (CollectionUtil.isEmpty(inputValidMap)) {
            return true;
        }
        boolean authenticated = true;
        for (Boolean valid : inputValidMap.values()) {
            authenticated &= valid == null || valid;
            if (!authenticated) {
                break;
            }
        }
        return authenticated;
    }

    /**
     * A null edited bean means nothing was edited, so it passes. Registration type
     * REGISTER_TYPE_USER (1) checks the device credentials. Any other value, including the 0
     * written by onRegisterTypeSelected for auto, checks the server fields.
     */
    public final boolean validateInput() {
        MqttParamBean editedParamBean = mViewModel.getEditedParam();
        if (editedParamBean == null) {
            return true;
        }
        boolean isAutoRegister = editedParamBean.getRegistrationType() == REGISTER_TYPE_USER;
        return isAutoRegister ? validateDeviceCredentials() : validateServerFields();
    }

    @Nullable
    public final String validateAddress(String value, EnergyErrorTipTextLayout textLayout, boolean isIp) {
        if (isIp) {
            // ip地址
            if (!RegexUtils.isIpV4(value)) {
                textLayout.setError(Kits.getString(R.string.cfg_dpu_info_ip_error));
                toolBarInfo.setTitleCentered(false).notifyChange();
                return null;
            }

            // ip不能相同
            if (conflictIpBean != null
                    && StringUtils.hasEquals(value, conflictIpBean.getNetworkConfigIp(), conflictIpBean.getOmPlatformIp())) {
                textLayout.setError(getString(R.string.cfg_ip_conflict));
                toolBarInfo.setTitleCentered(false).notifyChange();
                return null;
            }

            textLayout.setError("");
        } else {
            // 域名
            if (!RegexUtils.isDomain(value)) {
                textLayout.setError(Kits.getString(R.string.cfg_mqtt_domain_error));
                toolBarInfo.setTitleCentered(false).notifyChange();
                return null;
            }
            textLayout.setError("");
        }
        return value;
    }

    /**
     * An empty value fails without an error message but still returns null, so the field counts as
     * invalid; a non-empty bad value shows the port error.
     */
    public final @Nullable String validatePort(String value, EnergyErrorTipTextLayout textLayout) {
        if (!RegexUtils.checkPort(value)) {
            if (value.length() != 0) {
                textLayout.setError(Kits.getString(R.string.cfg_pls_enter_right_port));
            } else {
                textLayout.setError("");
            }
            toolBarInfo.setTitleCentered(false).notifyChange();
            return null;
        }
        textLayout.setError("");
        return value;
    }

    /**
     * Called with the view model's change state; any recorded invalid input forces the flag to
     * false, and otherwise the flag follows the change state.
     */
    public final void updateSubmitButton(boolean isButtonVisible) {
        if (!isAllInputValid()) {
            toolBarInfo.setTitleCentered(false).notifyChange();
        } else {
            toolBarInfo.setTitleCentered(isButtonVisible).notifyChange();
        }
    }

    /**
     * A null result counts as failure. After a full submit, when finishOnSuccess is true, success
     * closes the screen. After a TLS submit the screen stays open, and the flag is reset so the
     * next full submit can close it again.
     */
    private void onSetParamResult(Boolean isSuccess) {
        isSuccess = isSuccess != null && isSuccess;
        ToastUtils.show(getString(isSuccess ? R.string.set_success : R.string.set_fail));
        // 如果成功则自动退出页面
        if (isSuccess && finishOnSuccess) {
            finish();
        }
        if (!finishOnSuccess) {
            finishOnSuccess = true;
        }
    }

    /**
     * On success both beans are bound; on failure the form keeps its empty defaults. In either
     * case the loading dialog is dismissed.
     */
    private void onDataLoaded(Boolean isSuccess) {
        if (isSuccess) {
            bindSignalData(mViewModel.getSignalBean());
            bindRegisterData(mViewModel.getOriginalParam());
        }
        hideLoadingState();
    }

    private void hideLoadingState() {
        dismissLoading();
        mLoadingFragment = null;
    }

    private void onConnectTypeClick(View view) {
        showConnectTypeDialog();
    }

    public final void onRegisterTypeCancel(View view) {
        registerTypeDialog.dismiss();
    }

    public final void onTlsEnableCancel(View view) {
        this.tlsEnableDialog.dismiss();
    }

    /**
     * Index 1 means IP. Key "0x2033" gets "1" for IP and "2" for domain, which matches
     * bindSignalData reading connectType "1" as IP.
     */
    public final Boolean onConnectTypeSelected(Integer integer) {
        final boolean isIpSelected = integer == 1;
        mDataBinding.setUseIpAddress(isIpSelected);
        mViewModel.updateModifiedParam("0x2033", String.valueOf(!mDataBinding.getUseIpAddress() ? 2 : 1));
        return true;
    }

    /**
     * Index 0 is the enable item, so isEnable is true for it. Example: with TLS on, choosing index
     * 1 makes isEnable false and different from the current state, so the warning dialog asks
     * first. Choosing index 0 while TLS is on changes nothing, and index 0 while it is off enables
     * and submits at once.
     */
    public final Boolean onTlsEnableSelected(Integer integer) {
        final boolean isEnable = integer == TLS_DISABLED;
        final boolean isDigitalTlsEnabled = mDataBinding.getTlsEncryptEnabled();
        if (isEnable == isDigitalTlsEnabled) {
            return true;
        }
        if (!isEnable) {
            showTlsOffWarningDialog(true);
            return true;
        }
        applyTlsSwitch(true, true);
        return true;
    }

    /**
     * Turning TLS off always goes through this warning; isForRegister selects which switch the
     * confirm action changes.
     */
    public final void showTlsOffWarningDialog(boolean isForRegister) {
        final TextContentDialog textContentDialog =
                TextContentDialog.ofTitleAndContent("", getString(R.string.cfg_mqtt_tls_off_warm_tips));
        textContentDialog.buttonSetting(button ->
                setupTlsOffButtons(textContentDialog, isForRegister, button));
        textContentDialog.show(getSupportFragmentManager());
    }

    /**
     * Cancel only dismisses the dialog, so the switch stays on; confirm turns it off through
     * onTlsOffConfirm.
     */
    public final void setupTlsOffButtons(
            TextContentDialog textContentDialog, boolean isForRegister, DPCombineButton buttonOne) {
        buttonOne.appendFlatButton(2,
                        getString(R.string.uikit_cancel),
                        vij -> textContentDialog.dismiss())
                .appendBottomRightButton(4,
                        getString(R.string.uikit_dialog_confirm),
                        vid -> onTlsOffConfirm(isForRegister, textContentDialog, vid));
    }

    /**
     * Applies and submits the off state before closing the dialog.
     */
    public final void onTlsOffConfirm(boolean isForRegister, TextContentDialog textContentDialog, View vid) {
        applyTlsSwitch(isForRegister, false);
        textContentDialog.dismiss();
    }

    /**
     * Index 0 selects user registration, and the bean gets registrationType 1 for it and 0
     * otherwise; validateInput reads this value.
     */
    public final Boolean onRegisterTypeSelected(Integer integer) {
        mDataBinding.setRegisterTypeUser(integer == 0);
        paramBean = getOrCreateParamBean();
        paramBean.setRegistrationType(mDataBinding.getRegisterTypeUser() ? 1 : 0);
        mViewModel.setEditedParam(paramBean);
        return true;
    }

    public final void onThirdTlsEnableCancel(View vi) {
        this.thirdTlsEnableDialog.dismiss();
    }

    /**
     * Same flow as onTlsEnableSelected for the triple switch. Index 0 (isDisable true) enables the
     * switch when it is off. Index 1 while the switch is on shows the warning for the triple
     * switch. A choice equal to the current state does nothing.
     */
    public final Boolean onThirdTlsEnableSelected(Integer integer) {
        final boolean isDisable = integer == TLS_DISABLED;
        final boolean isTripleTlsEnabled = mDataBinding.getEnableSwitch();
        if (isDisable == isTripleTlsEnabled) {
            return true;
        }
        if (!isDisable) {
            showTlsOffWarningDialog(false);
            return true;
        }
        applyTlsSwitch(false, true);
        return true;
    }

    private void onTlsEnableClick(View vie) {
        showTlsEnableDialog();
    }

    private void onThirdTlsEnableClick(View v) {
        showThirdTlsEnableDialog();
    }

    /**
     * Sets the binding flag and records the change, then submits only this one key, as "1" or "0".
     * finishOnSuccess is cleared before the submit so that onSetParamResult shows the toast
     * without closing the screen.
     */
    public final void applyTlsSwitch(boolean isForRegister, boolean isEnable) {
        String registerKey;
        if (isForRegister) {
            mDataBinding.setTlsEncryptEnabled(isEnable);
            registerKey = "0x2070";
        } else {
            mDataBinding.setEnableSwitch(isEnable);
            registerKey = "0x2071";
        }
        final HashMap<String, String> tlsParam = new HashMap<>();
        tlsParam.put(registerKey, isEnable ? ONE_FLAG : ZERO_FLAG);
        mViewModel.updateModifiedParam(registerKey, isEnable ? ONE_FLAG : ZERO_FLAG);
        finishOnSuccess = false;
        mViewModel.submitTlsEnable(tlsParam);
    }

    public final void onPlatformRegisterTypeCancel(View vie) {
        platformRegisterTypeDialog.dismiss();
    }

    /**
     * Index 1 means IP, stored as connectionType REGISTER_TYPE_AUTO (2); a domain is stored as
     * REGISTER_TYPE_USER (1). validateServerFields runs at once, so the address fields show errors
     * for the new mode right away.
     */
    public final Boolean onPlatformRegisterTypeSelected(Integer integer) {
        mDataBinding.setUseIpDomain(integer == 1);
        paramBean = getOrCreateParamBean();
        paramBean.setConnectionType(mDataBinding.getUseIpDomain() ? REGISTER_TYPE_AUTO : REGISTER_TYPE_USER);
        mViewModel.setEditedParam(paramBean);
        validateServerFields();
        return true;
    }

    private void onPlatformRegisterTypeClick(View vi) {
        showPlatformRegisterTypeDialog();
    }

    /**
     * Returns the field's current text as a String.
     */
    public final String getTextValue(TextView textView) {
        return Optional.of(textView.getText().toString()).orElse("");
    }

    /**
     * Builds the bean once from the current form. For user registration it copies the three
     * credentials. Otherwise each server address goes to the IP setter with an empty domain, or
     * the reverse, according to useIpDomain, and an empty port becomes 0. Later calls return the
     * same bean untouched, so edits must reach it through their own setters.
     */
    public final MqttParamBean getOrCreateParamBean() {
        if (paramBean == null) {
            paramBean = MqttParamBean.createDefaultBean();
            paramBean.setRegistrationType(mDataBinding.getRegisterTypeUser() ? 1 : 0);

            // 设置资产码
            if (mDataBinding.getRegisterTypeUser()) {
                // 用户注册
                paramBean.setDevName(getTextValue(mDataBinding.connectDomainInput));
                // 设置产品密钥
                paramBean.setProductKey(getTextValue(mDataBinding.connectIpInput));
                // 设置设备密钥
                paramBean.setDevSecret(getTextValue(mDataBinding.deviceKeyLayout));
            } else {
                boolean isIpConnection = mDataBinding.getUseIpDomain();
                String registerServerValue = mDataBinding.registerDomainInput.getText().toString();
                String tripleServerValue = mDataBinding.tripleAddressInput.getText().toString();

                paramBean.setConnectionType(isIpConnection ? REGISTER_TYPE_AUTO : REGISTER_TYPE_USER);

                // 注册服务器地址设置
                paramBean.setRegistrationServerIp(isIpConnection ? registerServerValue : "");
                paramBean.setRegistrationServerDomain(isIpConnection ? "" : registerServerValue);

                String registerPort = getTextValue(mDataBinding.registerPortInput);
                paramBean.setRegistrationServerPort(Kits.isEmptySting(registerPort)
                        ? 0 : Kits.parseInt(registerPort));

                // 三元组服务器地址设置
                paramBean.setTripleServerIp(isIpConnection ? tripleServerValue : "");
                paramBean.setTripleServerDomain(isIpConnection ? "" : tripleServerValue);

                String triplePort = getTextValue(mDataBinding.tripleServerPortInput);
                paramBean.setTripleServerPort(!Kits.isEmptySting(triplePort) ? Kits.parseInt(triplePort) : 0);
            }
        }
        return paramBean;
    }

    public final void onConnectTypeCancel(View vi) {
        connectTypeDialog.dismiss();
    }

    /**
     * Single fetch started by the timer in initObserver.
     */
    public final void onPollTick(Long aLong) throws Throwable {
        mViewModel.fetchMqttParams();
    }

    /**
     * One watcher per input. It reacts only while its own view has focus, so text set from code
     * while another view has focus is not handled as user input.
     */
    public class ParamTextWatcher extends DefaultTextWatcher {
        public final TextView textView;

        public ParamTextWatcher(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (!isViewFocused(textView.getId())) {
                return;
            }
            handleMainTextInput(textView.getId(), textView.getText().toString());
        }
    }

    /**
     * A null response is logged and leaves the form unchanged. registrationType 1 selects user
     * registration and connectionType 2 selects IP addresses, and both flags are set before the
     * bean is bound.
     */
    public final void bindRegisterData(MqttParamBean responseData) {
        if (responseData == null) {
            AppLogger.error(TAG, "setRegisterData, responseData is empty.");
            return;
        }
        mDataBinding.setRegisterTypeUser(responseData.getRegistrationType() == REGISTER_TYPE_USER);
        boolean isIpConnection = responseData.getConnectionType() == REGISTER_TYPE_AUTO;
        mDataBinding.setUseIpDomain(isIpConnection);
        mDataBinding.setMqttParam(responseData);
    }

    /**
     * connectType "1" selects IP for the connect address. Each TLS row is shown only when its
     * value is non-empty, and its switch is on only for "1"; with an empty value the row keeps its
     * layout visibility.
     */
    public final void bindSignalData(MqttSignalBean responseData) {
        if (responseData == null) {
            AppLogger.error(TAG, "setData, responseData is empty.");
            return;
        }
        // 连接类型为1时使用ip地址
        boolean isIp = String.valueOf(1).equals(responseData.getConnectType());
        mDataBinding.setUseIpAddress(isIp);
        mDataBinding.setMqttSignal(responseData);

        if (!Kits.isEmptySting(responseData.getEnableTlsEncrypt())) {
            mDataBinding.setTlsEncryptEnabled(ONE_FLAG.equals(responseData.getEnableTlsEncrypt()));
            mDataBinding.txtTitleEnableTlsEncryptTips.setVisibility(View.VISIBLE);
            mDataBinding.contentEnableTlsEncrypt.setVisibility(View.VISIBLE);
        }

        if (!Kits.isEmptySting(responseData.getTripletEnableTlsEncrypt())) {
            mDataBinding.setEnableSwitch(ONE_FLAG.equals(responseData.getTripletEnableTlsEncrypt()));
            mDataBinding.txtTitleTripletTlsEncryptTips.setVisibility(View.VISIBLE);
            mDataBinding.contentTripletTlsEncrypt.setVisibility(View.VISIBLE);
        }
    }
}
