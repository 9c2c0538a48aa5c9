/*
 * Loads, edits and submits one device's communication parameters: address (IP or domain), port,
 * path, user, password, device code, station address and SM4 key. The int "type" extra chooses
 * between an OCPP-mode set and an IEC set, and initObserver, loadData and submit all branch on the
 * same isOcppMode / isNoConfigured test, so initConnectType must set those fields before any of
 * them runs. The loaded bean is kept as a baseline. Text watchers write errors into the tip
 * layouts and recompute the toolbar flag through isAllInputValid and isSubmitEnabled, which
 * compare the fields against that baseline. Submit builds a fresh bean for the view model, and the
 * result callbacks dismiss loading and finish on success.
 */
package com.velrotia.app.configuration.ui.om.operation;

import app.configuration.databinding.GalvaRexBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.renbedor.bean.ConflictIpBean;
import com.velrotia.app.platform.renbedor.bean.IecSignalData;
import com.velrotia.app.platform.renbedor.bean.OperationInfoBean;
import com.velrotia.app.platform.cloud.bean.SignalDataBean;
import com.velrotia.app.uikit.views.ConfigMenuView;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.adapter.BaseCheckV2Adapter;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.huawei.uikit.hwedittext.widget.HwEditText;

import app.timepicker.CheckListDialog;

import app.configuration.support.SwitchTypeDialogUtil;
import app.configuration.support.ProtocolTypeUtils;

import java.util.Locale;
import java.util.Optional;

import callback.OperationPlatformCallback;

import app.monitor.model.ToolbarViewModel;

import app.log.AppLogger;

import app.dialog2.BaseDialogFragment2;

import app.edittext.style.EditTextStyle;

import app.galvarex.GalvaRexViewModel;

/**
 * 运维管理 - 通信参数设置
 */
@Router(path = "/ui/om/operation/GalvaRexActivity")
public class GalvaRexActivity extends MVVMLoadingActivity<GalvaRexViewModel, GalvaRexBinding>
        implements OperationPlatformCallback {
    /**
     * Used as the log tag and as the tag of the connect-type dialog fragment.
     */
    public static final String TAG = "GalvaRexActivity";
    public static final int ONE = 1;

    /**
     * 密码长度"最小值"
     */
    public static final int MIN_PASSWORD_LENGTH = 16;
    /**
     * 密码长度"最大值"
     */
    public static final int MAX_PASSWORD_LENGTH = 20;
    /**
     * 当前选择的连接类型
     */
    public String connectType;
    /**
     * String form of the "type" extra, which is "0" when the extra is absent.
     */
    public String deviceType;
    /**
     * 冲突ip地址
     */
    public ConflictIpBean conflictIp;

    /**
     * Built in getToolBarInfo; every watcher reaches it through getToolBarInfoOf, so it must exist
     * before any text change or dialog selection fires.
     */
    public ToolbarViewModel toolBar;
    /**
     * Baseline for isOcppParamChanged; null until onOcppDataLoaded runs, in which case every
     * change check reports "changed".
     */
    public OperationInfoBean ocppInfo;
    /**
     * Baseline for isIecParamChanged and for refilling the address field after a connect-type
     * switch; null until IEC data arrives.
     */
    public IecSignalData iecInfo;
    /**
     * Latest connect-type dialog, kept so onConnectTypeSelected can dismiss it.
     */
    public CheckListDialog connectTypeDialog;
    /**
     * connectType holds these as strings, "1" for IP and "2" for domain; DEFAULT_CONNECT_TYPE is
     * the dialog index 0, which maps to domain.
     */
    public static final int IP_CONNECT_TYPE = 1;
    public static final int DOMAIN_CONNECT_TYPE = 2;
    public static final int DEFAULT_CONNECT_TYPE = 0;
    /**
     * Only 32 and 16 character keys pass isSm4KeyValid; only the 32 character form is hex-checked
     * and upper-cased.
     */
    public static final int SM4_KEY_LENGTH = 32;
    public static final int SM4_KEY_SHORT_LENGTH = 16;
    /**
     * Enum id last chosen in onSignalValueChanged; stays null until a choice is made and is sent
     * as-is by submitOcppParams.
     */
    public String webSocketProtocolValue;
    /**
     * Starts true and is overwritten from the "type" extra in initConnectType.
     */
    public boolean isOcppMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_comm_param;
    }

    @Override
    public Class<GalvaRexViewModel> getDefaultVMClass() {
        return GalvaRexViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The left title finishes the screen and the right title submits; the flag passed to
        // setTitleCentered starts false and is later driven by the validation results.
        toolBar = ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_config_elvomex_communica_param))
                .setLeftTitleClickListener(this::onBackClick)
                .setTitleCentered(false)
                .setTitleText(getString(R.string.submit))
                .setRightTitleClickListener(this::onSubmitClick)
                .setRoundBottom(false);
        return toolBar;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Unconfigured device types take the same observer path as OCPP mode, matching loadData
        // and submit.
        if (isOcppMode || ProtocolTypeUtils.isNoConfigured(deviceType)) {
            observeResponses();
        } else {
            observeIecData();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Runs first so that the hint and isOcppMode are set before watchers and password fields
        // that depend on them are created.
        initConnectType();
        // A true selected flag means IP mode; it is the default until loaded data or the dialog
        // changes it.
        mDataBinding.setSelectedFlag(true);
        Bundle bundle = Optional.ofNullable(getIntent().getExtras())
                .orElseGet(Bundle::new);
        // Optional conflicting addresses; when absent, isIpConflict is always false.
        conflictIp = (ConflictIpBean) bundle.getSerializable("ip");
        mDataBinding.primaryTipLayout.initErrorView();
        mDataBinding.tertiaryTipLayout.initErrorView();
        mDataBinding.topContainer.setOnClickListener(view -> showConnectTypeDialog());
        addIpTextWatcher();
        addPortTextWatcher();
        addSm4KeyTextWatcher();
        addRegexTextWatcher(mDataBinding.hwInput1, mDataBinding.secondaryTipLayout, getString(R.string.cfg_regex_device_code));
        addRegexTextWatcher(mDataBinding.hwInput5, mDataBinding.quaternaryTipLayout, getString(R.string.cfg_regex_station_address));
        addRegexTextWatcher(mDataBinding.hwInput3, mDataBinding.fifthTipLayout, getString(R.string.cfg_regex_path));
        // Padding is computed in posted runnables so the labels have been measured; the path label
        // waits an extra 500 ms.
        mDataBinding.label2.post(this::updateIpPadding);
        mDataBinding.label3.postDelayed(this::updatePathPadding, 500);
        mDataBinding.label1.post(this::updateDeviceCodePadding);
        initPasswordFields();
    }

    public final void initConnectType() {
        Bundle bundle = Optional.ofNullable(getIntent().getExtras())
                .orElseGet(Bundle::new);
        int type = bundle.getInt("type", 0);
        deviceType = String.valueOf(type);
        mDataBinding.setHint(deviceType);
        isOcppMode = ProtocolTypeUtils.isOcpp(deviceType);
    }

    @Override
    public void loadData() {
        // The screen is marked loaded at once; the platform type is requested in both modes,
        // before the mode-specific data.
        onLoadStateChanged(LoadState.SUCCEED);
        mViewModel.loadPlatformType();
        if (isOcppMode || ProtocolTypeUtils.isNoConfigured(deviceType)) {
            mViewModel.loadIpOrDomain();
        } else {
            mViewModel.loadIecParameter();
        }
    }

    public final void observeResponses() {
        mViewModel.getOcppSubmitLiveData().observe(this, this::onOcppSaveResult);
        mViewModel.getOcppInfoLiveData().observe(this, this::onOcppDataLoaded);
    }

    private void observeIecData() {
        mViewModel.getIecSubmitLiveData().observe(this, this::onIecSaveResult);
        mViewModel.getIecParameterLiveData().observe(this, this::onIecDataLoaded);
    }

    public final void onOcppSaveResult(BaseResponse response) {
        dismissLoading();
        // Success needs both a successful response and a data value of Boolean.TRUE; a null or
        // false payload shows the failure toast and keeps the screen open.
        if (response.isSuccess() && Boolean.TRUE.equals(response.getData())) {
            ToastUtils.show(R.string.setting_success);
            finish();
        } else {
            ToastUtils.show(R.string.setting_failed);
        }
    }

    public final void onIecSaveResult(Boolean success) {
        dismissLoading();
        // On false the screen stays open with an IEC-specific error toast.
        if (!success) {
            ToastUtils.show(R.string.cfg_iec_param_error);
        } else {
            ToastUtils.show(R.string.setting_success);
            finish();
        }
    }

    public final void onIecDataLoaded(IecSignalData iecData) {
        iecInfo = iecData;
        // An empty connect type is inferred from the domain: an empty domain means IP mode;
        // otherwise only "1" selects IP. For example, a connectType of "2" clears the flag, so the
        // address field shows the domain.
        connectType = iecInfo.getConnectType();
        if (Kits.isEmptySting(connectType)) {
            mDataBinding.setSelectedFlag(Kits.isEmptySting(iecInfo.getDomain()));
        } else {
            mDataBinding.setSelectedFlag(String.valueOf(1).equals(connectType));
        }
        // Reads the flag just set above to choose which loaded value fills the shared address
        // field.
        String ipOrDomain = mDataBinding.getSelectedFlag() ? iecData.getIp() : iecData.getDomain();
        mDataBinding.hwInput2.setText(ipOrDomain);
        mDataBinding.hwInput4.setText(iecData.getPort());
        mDataBinding.hwInput5.setText(iecData.getStaAddr());
        mDataBinding.hwInput1.setText(iecData.getDeviceCode());
    }

    public final void onOcppDataLoaded(BaseResponse response) {
        // The baseline is stored before the success check, so a failed response that still carries
        // data becomes the baseline without filling any field.
        OperationInfoBean data = (OperationInfoBean) response.getData();
        ocppInfo = data;
        if (!response.isSuccess() || data == null) {
            return;
        }
        mDataBinding.hwInput4.setText(data.getPort());
        connectType = data.getConnectType();
        // Only "2" selects domain; any other value, including null, shows the IP and sets IP mode.
        boolean isConnectTypeLabel = String.valueOf(2).equals(connectType);
        String ipAddrOrDomain = isConnectTypeLabel ? data.getDomain() : data.getIp();
        mDataBinding.hwInput2.setText(ipAddrOrDomain);
        mDataBinding.setSelectedFlag(!isConnectTypeLabel);
        // User, path and their rows are filled and shown only in OCPP mode and only when the
        // loaded user is non-null.
        boolean isUserNameValid = isOcppMode && data.getUser() != null;
        if (isUserNameValid) {
            mDataBinding.dpInput2.getEditText().setText(data.getUser());
            mDataBinding.fifthTipLayout.setVisibility(View.VISIBLE);
            mDataBinding.iconImage.setVisibility(View.VISIBLE);
            mDataBinding.hwInput3.setText(data.getPath());
        }
        // The authentication row also requires the intent's authentication-mode extra to be "0" or
        // "1".
        if (isUserNameValid && isAuthModeSupported()) {
            mDataBinding.rowLayout2.setVisibility(View.VISIBLE);
        }
        updateWebSocketProtocol(data.getWebSocketProtocolBean());
    }

    public final void updateWebSocketProtocol(SignalDataBean bean) {
        if (bean == null) {
            return;
        }
        mDataBinding.configMenu.setLeftTitle(bean.getItemTitle());
        mDataBinding.configMenu.setRightContent(bean.getValue());
        // The menu is visible only when the bean marks it visible and the intent extra asks for
        // it; a missing intent or extras counts as false. The result is written back into the bean
        // before binding.
        boolean showWebSocketProtocol = Optional.ofNullable(getIntent())
            .map(Intent::getExtras)
            .map(GalvaRexActivity::readShowWebSocketProtocol)
            .orElse(Boolean.FALSE);
        bean.setItemVisible(bean.isItemVisible() && showWebSocketProtocol);
        bindSignalItem(bean, mDataBinding.configMenu);
    }

    /**
     * Shows the signal's menu only while its item is visible.
     */
    public final void bindSignalItem(SignalDataBean bean, ConfigMenuView menu) {
        menu.setVisibility(bean.isItemVisible() ? View.VISIBLE : View.GONE);
    }

    public static Boolean readShowWebSocketProtocol(Bundle bundle) {
        return bundle.getBoolean("key_is_show_web_socket_protocol", false);
    }

    /**
     * A missing extra reads as "", which is not supported.
     */
    public final boolean isAuthModeSupported() {
        String authenticationMode = Optional.ofNullable(getIntent().getExtras()).orElseGet(Bundle::new)
            .getString("key_authentication_mode", "");
        return "0".equals(authenticationMode) || "1".equals(authenticationMode);
    }

    @Override
    public void onSignalValueChanged(String title, String enumId) {
        webSocketProtocolValue = enumId;
        AppLogger.info(TAG, "change new enumId is " + enumId);
        // Uses isAllInputValid rather than isSubmitEnabled, so picking a protocol value enables
        // submit whenever no field shows an error.
        toolBar.setTitleCentered(isAllInputValid()).notifyChange();
    }

    /**
     * Validates only while the field has focus, so text placed by the load callbacks into
     * unfocused fields is not checked. Empty input and input that fails the regex set the same
     * error. A match clears the error and recomputes the full submit state. isAllInputValid reads
     * the error left in the tip layout.
     */
    public final void addRegexTextWatcher(HwEditText hwEditText, EnergyErrorTipTextLayout simpleErrorTextLayout, String regex) {
        hwEditText.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (hwEditText.hasFocus()) {
                    String input = editable.toString();
                    if (Kits.isEmptySting(input)) {
                        simpleErrorTextLayout.setError(getString(R.string.cfg_invalid_input_error));
                        getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(false).notifyChange();
                        return;
                    }
                    if (!RegexUtils.regexMatch(regex, input)) {
                        simpleErrorTextLayout.setError(getString(R.string.cfg_invalid_input_error));
                        getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(false).notifyChange();
                    } else {
                        simpleErrorTextLayout.setError("");
                        getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(isSubmitEnabled()).notifyChange();
                    }
                }
            }
        });
    }

    public final void addIpTextWatcher() {
        mDataBinding.hwInput2.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Same focus rule as the other watchers: only user typing triggers validation
                // here.
                if (getIpBinding(GalvaRexActivity.this).hwInput2.hasFocus()) {
                    String s = editable.toString();
                    validateIpInput(s);
                }
            }
        });
    }

    public final void validateIpInput(String s) {
        // Checks run in order: format for the current mode, then a conflict check only in IP mode.
        // For example, an IPv4 text equal to a conflict address passes the first test and fails
        // the third.
        if (mDataBinding.getSelectedFlag() && !RegexUtils.isIpV4(s)) {
            mDataBinding.primaryTipLayout.setError(getString(R.string.cfg_dpu_info_ip_error));
            getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(false).notifyChange();
        } else if (!mDataBinding.getSelectedFlag() && !RegexUtils.isDomain(s)) {
            mDataBinding.primaryTipLayout.setError(getString(R.string.cfg_mqtt_domain_error));
            getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(false).notifyChange();
        } else if (mDataBinding.getSelectedFlag() && isIpConflict(s)) {
            mDataBinding.primaryTipLayout.setError(getString(R.string.cfg_ip_conflict));
            getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(false).notifyChange();
        } else {
            // An empty error string counts as valid in isAllInputValid, so clearing it is what
            // lets submit enable.
            mDataBinding.primaryTipLayout.setError("");
            getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(isSubmitEnabled()).notifyChange();
        }
    }

    public final void addPortTextWatcher() {
        mDataBinding.hwInput4.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (getPortBinding(GalvaRexActivity.this).hwInput4.hasFocus()) {
                    String portVal = editable.toString();
                    // Empty, unparsable and out-of-range ports all set the same error. A value too
                    // large for an int, such as 99999999999, lands in the NumberFormatException
                    // branch.
                    if (Kits.isEmptySting(portVal)) {
                        getPortErrorBinding(GalvaRexActivity.this).tertiaryTipLayout.setError(getString(R.string.cfg_invalid_input_error));
                        getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(false).notifyChange();
                        return;
                    }
                    try {
                        if (RegexUtils.checkPort(Integer.parseInt(portVal))) {
                            getPortValidBinding(GalvaRexActivity.this).tertiaryTipLayout.setError("");
                            getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(isSubmitEnabled()).notifyChange();
                        } else {
                            getPortParseErrorBinding(GalvaRexActivity.this).tertiaryTipLayout.setError(getString(R.string.cfg_invalid_input_error));
                            getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(false).notifyChange();
                        }
                    } catch (NumberFormatException ignored) {
                        getPortCatchBinding(GalvaRexActivity.this).tertiaryTipLayout.setError(getString(R.string.cfg_invalid_input_error));
                        getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(false).notifyChange();
                    }
                }
            }
        });
    }

    public final void addSm4KeyTextWatcher() {
        mDataBinding.editText1.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty key needs only error-free fields, since the key itself counts as a
                // change; an empty key falls back to the full change check. The key's format is
                // checked only on submit.
                if (getSm4KeyBinding(GalvaRexActivity.this).editText1.hasFocus()) {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(isAllInputValid()).notifyChange();
                    } else {
                        getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(isSubmitEnabled()).notifyChange();
                    }
                }
            }
        });
    }

    /**
     * These static accessors forward to the instance: isSubmitEnabledOf and
     * isAllInputValidForActivity call the checks, and each get…Binding returns the same
     * mDataBinding.
     */
    public static boolean isSubmitEnabledOf(GalvaRexActivity activity) {
        return activity.isSubmitEnabled();
    }

    public static ToolbarViewModel getToolBarInfoOf(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.toolBar;
    }

    public static GalvaRexBinding getIpBinding(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.mDataBinding;
    }

    public static GalvaRexBinding getUserBinding(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.mDataBinding;
    }

    public static GalvaRexBinding getPasswordBinding(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.mDataBinding;
    }

    public static GalvaRexBinding getPasswordErrorBinding(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.mDataBinding;
    }

    public static boolean isAllInputValidForActivity(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.isAllInputValid();
    }

    public static GalvaRexBinding getPortBinding(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.mDataBinding;
    }

    public static GalvaRexBinding getPortErrorBinding(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.mDataBinding;
    }

    public static GalvaRexBinding getPortParseErrorBinding(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.mDataBinding;
    }

    public static GalvaRexBinding getPortValidBinding(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.mDataBinding;
    }

    public static GalvaRexBinding getPortCatchBinding(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.mDataBinding;
    }

    public static GalvaRexBinding getSm4KeyBinding(GalvaRexActivity galvaRexActivity) {
        return galvaRexActivity.mDataBinding;
    }


    /**
     * True only when a conflict bean was passed and hasEquals matches s against its network-config
     * IP or its platform IP.
     */
    private boolean isIpConflict(String s) {
        return conflictIp != null
                && StringUtils.hasEquals(s, conflictIp.getNetworkConfigIp(), conflictIp.getOmPlatformIp());
    }

    public final boolean isSubmitEnabled() {
        // Submit needs no field errors and at least one difference from the baseline; the baseline
        // is chosen by isOcppMode alone.
        return isAllInputValid() && (isOcppMode ? isOcppParamChanged() : isIecParamChanged());
    }

    public final boolean isIecParamChanged() {
        // A missing baseline counts as changed so submit is not blocked by data that never loaded.
        if (iecInfo == null) {
            AppLogger.error(TAG, "the iec info Bean is null");
            return true;
        }
        String etIp = mDataBinding.hwInput2.getText().toString();
        // The address field is compared with the baseline IP or domain according to the current
        // connectType, which the dialog may have switched.
        String ip = Kits.parseInt(connectType) == IP_CONNECT_TYPE ? iecInfo.getIp() : iecInfo.getDomain();
        String etPort = mDataBinding.hwInput4.getText().toString();
        String code = mDataBinding.hwInput1.getText().toString();
        String stationCode = mDataBinding.hwInput5.getText().toString();
        // A different connect type counts as a change whatever the field contents.
        if (!TextUtils.equals(connectType, iecInfo.getConnectType())) {
            return true;
        }
        // Any differing field, or any non-empty SM4 key, makes this true. For example, changing
        // the port from "2404" to "2405" is enough.
        return Kits.multiOrLogical(
                !TextUtils.equals(etIp, ip),
                !TextUtils.equals(etPort, iecInfo.getPort()),
                !TextUtils.equals(code, iecInfo.getDeviceCode()),
                !TextUtils.equals(stationCode, iecInfo.getStaAddr()),
                !TextUtils.isEmpty(mDataBinding.editText1.getText().toString()));
    }

    /**
     * Mirrors the IEC check on trimmed text: a changed connect type or a missing baseline counts
     * as changed, and any non-empty password also counts as a change.
     */
    public final boolean isOcppParamChanged() {
        if (ocppInfo == null) {
            AppLogger.error(TAG, "the ocpp info Bean is null");
            return true;
        }
        if (!TextUtils.equals(connectType, ocppInfo.getConnectType())) {
            return true;
        }
        String ip = mDataBinding.hwInput2.getText().toString().trim();
        String ipDomain = Kits.parseInt(connectType) == IP_CONNECT_TYPE ? ocppInfo.getIp() : ocppInfo.getDomain();
        String port = mDataBinding.hwInput4.getText().toString().trim();
        String path = mDataBinding.hwInput3.getText().toString().trim();
        String userName = mDataBinding.dpInput2.getTextValue().trim();
        return Kits.multiOrLogical(
                !TextUtils.equals(ip, ipDomain),
                !TextUtils.equals(port, ocppInfo.getPort()),
                !TextUtils.equals(path, ocppInfo.getPath()),
                !TextUtils.equals(userName, ocppInfo.getUser()),
                !Kits.isEmptySting(mDataBinding.dpInput1.getTextValue().trim()));
    }

    /**
     * Empty means the password is left unchanged and is accepted; otherwise the length must be 16
     * to 20 inclusive. For example, 15 chars gives false, 16 and 20 give true, 21 gives false.
     */
    public final Boolean isPasswordLengthValid(String password) {
        return Kits.isEmptySting(password) || (MIN_PASSWORD_LENGTH <= password.length()
                && password.length() <= MAX_PASSWORD_LENGTH);
    }

    /**
     * Every tip layout plus the SM4 key layout must show no error; the password error is
     * recomputed from the current text rather than read from dpInput1.
     */
    public final boolean isAllInputValid() {
        return Kits.multiAndLogical(TextUtils.isEmpty(mDataBinding.primaryTipLayout.getError()),
                TextUtils.isEmpty(mDataBinding.tertiaryTipLayout.getError()),
                TextUtils.isEmpty(mDataBinding.secondaryTipLayout.getError()),
                TextUtils.isEmpty(mDataBinding.quaternaryTipLayout.getError()),
                TextUtils.isEmpty(mDataBinding.inputLayout1.getError()),
                TextUtils.isEmpty(mDataBinding.fifthTipLayout.getError()),
                TextUtils.isEmpty(getPasswordError(mDataBinding.dpInput1.getTextValue())));
    }

    public final void dismissDialog(CheckListDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    public void submit() {
        // Hides the keyboard before submitting; the branch matches initObserver so the result
        // lands on the observer that was registered.
        Kits.hideSoftInputFromWindow(getWindow().getDecorView(), 0);
        if (isOcppMode || ProtocolTypeUtils.isNoConfigured(deviceType)) {
            submitOcppParams();
        } else {
            submitIecParams();
        }
    }

    public final void submitIecParams() {
        String key = mDataBinding.editText1.getText().toString().trim();
        // An empty key skips validation and is sent empty; a non-empty key that fails
        // isSm4KeyValid leaves its error shown and aborts before loading starts.
        if (!TextUtils.isEmpty(key)) {
            if (!isSm4KeyValid()) {
                return;
            }
        }
        // The 32 character hex key is upper-cased with Locale.ROOT so the mapping does not depend
        // on the device locale.
        if (isSm4KeyLength32()) {
            key = key.toUpperCase(Locale.ROOT);
        }
        String etIp = mDataBinding.hwInput2.getText().toString().trim();
        // IP versus domain is decided from the text's format, not from connectType: an IPv4 text
        // fills ip and leaves domain "", and anything else goes to domain.
        boolean isConnectTypeLabel = RegexUtils.isIpV4(etIp);
        String domain = isConnectTypeLabel ? "" : etIp;
        String ip = isConnectTypeLabel ? etIp : "";
        // Loading stays up until onIecSaveResult dismisses it.
        showLoading();
        IecSignalData param = new IecSignalData();
        param.setIp(ip);
        param.setDomain(domain);
        param.setPort(mDataBinding.hwInput4.getText().toString().trim());
        param.setDeviceCode(mDataBinding.hwInput1.getText().toString().trim());
        param.setStaAddr(mDataBinding.hwInput5.getText().toString().trim());
        param.setSm4Key(key);
        // Sends the loaded or dialog-chosen connect type; it stays null if neither ever set it.
        param.setConnectType(connectType);
        mViewModel.submitIecParameter(param);
    }

    public final void submitOcppParams() {
        String etIp = mDataBinding.hwInput2.getText().toString().trim();
        String etPort = mDataBinding.hwInput4.getText().toString().trim();
        // Same format-based split as the IEC submit: whichever of ip and domain is not chosen is
        // sent as "".
        boolean isConnectTypeLabel = RegexUtils.isIpV4(etIp);
        String domain = isConnectTypeLabel ? "" : etIp;
        String ip = isConnectTypeLabel ? etIp : "";
        OperationInfoBean ocppParam = new OperationInfoBean();
        ocppParam.setDomain(domain);
        ocppParam.setIp(ip);
        ocppParam.setPort(etPort);
        ocppParam.setUser(mDataBinding.dpInput2.getTextValue());
        ocppParam.setPath(mDataBinding.hwInput3.getText().toString().trim());
        ocppParam.setPassword(mDataBinding.dpInput1.getTextValue());
        // Null unless a protocol value was chosen through onSignalValueChanged.
        ocppParam.setWebSocketProtocolValue(webSocketProtocolValue);
        showLoading();
        mViewModel.submitOcppParams(ocppParam);
    }

    /**
     * 展示连接类型选择弹窗
     */
    private void showConnectTypeDialog() {
        // Index 0 is domain and index 1 is IP; the current mode is preselected.
        BaseCheckV2Adapter.CheckStateListener listener = this::onConnectTypeSelected;
        connectTypeDialog = SwitchTypeDialogUtil.createSingleCheckDialog(getString(R.string.cfg_mqtt_connect_type),
                new String[] { getString(R.string.uikit_domain_name), getString(R.string.uikit_ip_address) },
                mDataBinding.getSelectedFlag() ? 1 : 0,
                listener);
        showDialogFragment(connectTypeDialog, TAG);
    }

    public final void onConnectTypeSelected(int index, boolean fromUser) {
        // Index 1 maps to IP ("1") and index 0 to domain ("2"), matching the dialog's item order.
        boolean isConnectTypeLabel = index == 1;
        connectType = index == DEFAULT_CONNECT_TYPE ? String.valueOf(DOMAIN_CONNECT_TYPE) : String.valueOf(IP_CONNECT_TYPE);
        AppLogger.debug(TAG, "displayConnectTypeDialog mConnectType " + connectType);
        mDataBinding.setSelectedFlag(isConnectTypeLabel);
        // Only user-made selections refill the address from a loaded baseline. The flag set here
        // still sees the old text; validateIpInput below recomputes it against the new text.
        if (fromUser && iecInfo != null) {
            getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(isSubmitEnabledOf(GalvaRexActivity.this)).notifyChange();
            if (isConnectTypeLabel) {
                mDataBinding.hwInput2.setText(iecInfo.getIp());
            } else {
                mDataBinding.hwInput2.setText(iecInfo.getDomain());
            }
        }

        if (fromUser && ocppInfo != null) {
            getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(isSubmitEnabledOf(GalvaRexActivity.this)).notifyChange();
            if (isConnectTypeLabel) {
                mDataBinding.hwInput2.setText(ocppInfo.getIp());
            } else {
                mDataBinding.hwInput2.setText(ocppInfo.getDomain());
            }
        }
        // Runs whether or not the field has focus, so switching mode re-checks the current address
        // against the new mode's format.
        validateIpInput(mDataBinding.hwInput2.getText().toString());
        dismissDialog(connectTypeDialog);
    }

    public final void initPasswordFields() {
        mDataBinding.dpInput2.setTopHint(getString(R.string.user))
                .setBgStyle(EditTextStyle.BUBBLE_WHITE);
        mDataBinding.dpInput1.setTopHint(getString(R.string.password))
                .setBgStyle(EditTextStyle.SPACE)
                .enablePasswordToggle();
        initEditTextStyle(mDataBinding.dpInput2.getEditText());
        initEditTextStyle(mDataBinding.dpInput1.getEditText());
        mDataBinding.dpInput2.getEditText().addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the user field leaves the toolbar flag unchanged; no error is ever set
                // for this field.
                if (getUserBinding(GalvaRexActivity.this).dpInput2.getEditText().hasFocus()) {
                    if (!Kits.isEmptySting(editable.toString().trim())) {
                        getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(isSubmitEnabledOf(GalvaRexActivity.this)).notifyChange();
                    }
                }
            }
        });
        mDataBinding.dpInput1.getEditText().addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (getPasswordBinding(GalvaRexActivity.this).dpInput1.getEditText().hasFocus()) {
                    // FLAG_SECURE marks the window content as secure once the password field is
                    // focused, which blocks screenshots and display on non-secure outputs.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                // Unlike the other watchers this runs without a focus check. A non-empty password
                // needs only error-free fields, since it counts as a change; an empty one needs a
                // real change.
                if (!Kits.isEmptySting(editable.toString().trim())) {
                    getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(isAllInputValidForActivity(GalvaRexActivity.this)).notifyChange();
                } else {
                    getToolBarInfoOf(GalvaRexActivity.this).setTitleCentered(isSubmitEnabledOf(GalvaRexActivity.this)).notifyChange();
                }
                // The password error is shown on dpInput1 itself; isAllInputValid recomputes it
                // rather than reading it back.
                getPasswordErrorBinding(GalvaRexActivity.this).dpInput1.setError(getPasswordError(editable.toString()));
            }
        });
        mDataBinding.dpInput1.enablePasswordToggle();
    }

    public final String getPasswordError(String password) {
        // Length rules apply only in OCPP mode; in any other mode the error is always "".
        final boolean isValidate = isOcppMode
                && !isPasswordLengthValid(password);
        return isValidate ? Kits.getString(R.string.cfg_ocpp_password_error_tip) : "";
    }

    public final void initEditTextStyle(EditText editText) {
        editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        editText.setHint(getString(R.string.uikit_please_input));
        editText.setHintTextColor(getColor(R.color.dp_color_tertiary));
        // setTextSize(float) takes scaled pixels, so this is 14sp.
        editText.setTextSize(14.0F);
        editText.setTextColor(getColor(R.color.dp_color_secondary));
    }

    public final boolean isSm4KeyLength32() {
        return mDataBinding.editText1.getText().toString().trim().length() == SM4_KEY_LENGTH;
    }

    public final boolean isSm4KeyValid() {
        String s = mDataBinding.editText1.getText().toString().trim();
        int length = s.length();
        // A 32 character key must be hex; a 16 character key is not format-checked. Both must
        // equal the confirmation field editText2. Any other length sets the length tip, so a 20
        // character key fails at once. Length and hex errors go to inputLayout1, which
        // isAllInputValid reads; a mismatch goes to inputLayout2, which it does not read.
        if (length == SM4_KEY_LENGTH || length == SM4_KEY_SHORT_LENGTH) {
            if (length == SM4_KEY_LENGTH && !RegexUtils.isHexString(s)) {
                mDataBinding.inputLayout1.setError(getString(R.string.cfg_sm4_tips_2));
                return false;
            } else {
                mDataBinding.inputLayout1.setError("");
                String ss = mDataBinding.editText2.getText().toString().trim();
                if (!TextUtils.equals(ss, s)) {
                    mDataBinding.inputLayout2.setError(getString(R.string.cfg_sm4_pwd_diff));
                    return false;
                } else {
                    mDataBinding.inputLayout2.setError("");
                    return true;
                }
            }
        } else {
            mDataBinding.inputLayout1.setError(getString(R.string.cfg_sm4_key_tips));
            return false;
        }
    }

    public final void updateIpPadding() {
        AppLogger.info(TAG, "ipAddressTxt width = " + mDataBinding.label2.getMeasuredWidth());
        // Left padding is the measured label width plus the 8dp dimension passed through dp2px, so
        // typed text begins past the label.
        mDataBinding.hwInput2.setPadding(mDataBinding.label2.getMeasuredWidth() + DisplayUtils.dp2px(GalvaRexActivity.this,
            getResources().getDimension(R.dimen.common_size_8dp)), 0, 0, 0);
    }

    public final void updatePathPadding() {
        AppLogger.info(TAG, "pathTxt width = " + mDataBinding.label3.getMeasuredWidth());
        // The path field uses the label width alone, with no extra gap.
        mDataBinding.hwInput3.setPadding(mDataBinding.label3.getMeasuredWidth(), 0, 0, 0);
    }

    public final void updateDeviceCodePadding() {
        AppLogger.info(TAG, "deviceCodeTxt width = " + mDataBinding.label1.getMeasuredWidth());
        mDataBinding.hwInput1.setPadding(mDataBinding.label1.getMeasuredWidth() + DisplayUtils.dp2px(GalvaRexActivity.this,
            getResources().getDimension(R.dimen.common_size_8dp)), 0, 0, 0);
    }

    @Override
    public void showSignalDialog(BaseDialogFragment2 baseDialogFragment2) {
        baseDialogFragment2.show(getSupportFragmentManager());
    }
}
