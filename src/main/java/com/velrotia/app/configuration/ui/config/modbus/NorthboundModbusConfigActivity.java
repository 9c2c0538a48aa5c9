/*
 * Shows and edits a device's northbound Modbus settings: the connection switch, IP, port,
 * networking mode and certificate switch, plus links to the certificate upload and revocation
 * pages. loadData and pull-to-refresh call refreshData, which asks the view model for the five
 * values. Each LiveData observer writes its value into the shared modbusBean and the matching
 * widget. Edits go the other way: a switch toggle, a mode pick, a confirmed certificate dialog, or
 * an IP or port field losing focus sends a save call. The five result observers then show a
 * success toast and dismiss the loading dialog.
 */
package com.velrotia.app.configuration.ui.config.modbus;

import app.configuration.databinding.SecurityConfigBindingBase;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.def.DefaultTextWatcher;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.renbedor.bean.NorthBoundModbusBean;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.modbus.viewmodel.NorthboundModbusConfigViewModel;

import app.monitor.model.LoadingDialogFragment;
import app.monitor.model.ToolbarViewModel;

import app.uploadcert.CaUploadType;

import app.dialog2.SingleChoiceDialog;
import app.dialog2.TextContentDialog;

import app.connect.ServiceFacade;

import java.util.ArrayList;
import java.util.Optional;

/**
 * 北向modbus配置页面
 */
@Router(path = "/ui/config/modbus/NorthboundModbusConfigActivity")
public class NorthboundModbusConfigActivity
        extends MVVMLoadingActivity<NorthboundModbusConfigViewModel, SecurityConfigBindingBase> {
    public static final String TAG = NorthboundModbusConfigActivity.class.getSimpleName();

    /**
     * MODE_FE and MODE_4G double as item indexes in the networking-mode picker (0 is FE, 1 is 4G),
     * so the stored mode can preselect the picker item directly.
     */
    public static final int MODE_FE = 0;
    public static final int MODE_4G = 1;

    /**
     * The certificate and connection flags travel as the strings "0" and "1". When read back, any
     * nonzero parsed value counts as on.
     */
    public static final int CERT_DISABLED = 0;
    public static final int CERT_ENABLED = 1;
    public static final int CONNECT_DISABLED = 0;
    public static final int CONNECT_ENABLED = 1;
    /**
     * Rebuilt each time the picker opens; the cancel handler dismisses whichever instance was
     * opened last.
     */
    public SingleChoiceDialog networkModePicker;
    /**
     * Last values read from or sent to the device. Every fetch observer writes it, and submitIp
     * and submitPort compare against it to skip unchanged input.
     */
    public NorthBoundModbusBean modbusBean;
    /**
     * Kept so the cancel and confirm buttons can dismiss the dialog that showCertificationTips
     * created.
     */
    public TextContentDialog tipDialog;

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_northbound_modbus_title))
                .setRoundBottom(false);
    }

    @Override
    public Class<NorthboundModbusConfigViewModel> getDefaultVMClass() {
        return NorthboundModbusConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_northbound_modbus_config;
    }

    @Override
    public void initView() {
        super.initView();
        // Keeps an existing bean, otherwise creates an empty one, before any observer writes into
        // it.
        modbusBean = Optional.ofNullable(modbusBean).orElseGet(NorthBoundModbusBean::new);

        mDataBinding.connectEnableBtn.setOnClickListener(view -> toggleConnect());
        // The watchers validate only while their own field has focus (see ViewTextWatcher), not on
        // every text change.
        mDataBinding.ipEdit.addTextChangedListener(new ViewTextWatcher(mDataBinding.ipEdit));
        mDataBinding.portEdit.addTextChangedListener(new ViewTextWatcher(mDataBinding.portEdit));
        // Saving happens when a field loses focus rather than on each keystroke.
        // dispatchTouchEvent clears focus on any touch, and Enter on the port field clears it too,
        // so both routes end in submitIp or submitPort.
        mDataBinding.ipEdit.setOnFocusChangeListener(this::onIpFocusChanged);
        mDataBinding.portEdit.setOnFocusChangeListener(this::onPortFocusChanged);
        mDataBinding.portEdit.setOnKeyListener(this::onPortKeyEvent);
        mDataBinding.tipText.setOnClickListener(this::onNetworkModeClick);
        mDataBinding.securityCertificationBtn.setOnClickListener(this::onCertificationTipClick);

        // A "live_c" connection uses the V2 upload page. The same path serves both the upload and
        // the revoke entry.
        String upCertPath = ServiceFacade.isConnectType("live_c") ? "/ui/config/up/UpLoadCertV2Activity" : "/ui/config/up/UpLoadCertActivity";
        mDataBinding.uploadCerLayout.setOnClickListener(view -> onUploadCertClick(upCertPath, view));
        mDataBinding.revokeCerLayout.setOnClickListener(view -> onRevokeCertClick(upCertPath, view));
        // Posted so it runs after layout, when the label widths are known; before layout getWidth
        // returns 0.
        mDataBinding.ipContentLayout.post(this::adjustFieldPadding);
        mDataBinding.portContentLayout.post(this::adjustFieldPadding);
        mDataBinding.refreshView.setOnRefreshListener(this::refreshData);
    }

    /**
     * Five independent fetches whose results arrive through the observers registered in
     * initObserver. applyConnectEnable ends the pull-to-refresh spinner, and
     * updateCertificationEnable dismisses the loading dialog.
     */
    public void refreshData() {
        mViewModel.fetchConnectEnable();
        mViewModel.fetchModbusIp();
        mViewModel.fetchModbusPort();
        mViewModel.fetchNetworkingMode();
        mViewModel.fetchCertificationEnable();
    }

    public final void adjustFieldPadding() {
        // 输入框左侧留出标签的宽度
        mDataBinding.ipEdit.setPadding(mDataBinding.ipLabel.getWidth(), 0, 0, 0);
        mDataBinding.portEdit.setPadding(mDataBinding.portLabel.getWidth(), 0, 0, 0);
        mDataBinding.ipContentLayout.initErrorView();
        mDataBinding.portContentLayout.initErrorView();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getConnectEnable().observe(this, this::applyConnectEnable);
        mViewModel.getModbusIp().observe(this, this::updateIp);
        mViewModel.getModbusPort().observe(this, this::updatePort);
        mViewModel.getNetworkingMode().observe(this, this::updateNetworkMode);
        mViewModel.getCertificationEnable().observe(this, this::updateCertificationEnable);
        // The startup loading dialog stays up until the certification value arrives, because
        // updateCertificationEnable is what closes it.
        startLoading();
        observeSettingResults();
    }

    public final void startLoading() {
        showLoading();
        // When mLoadingFragment is null nothing is changed; otherwise the back key can no longer
        // cancel the dialog.
        Optional.ofNullable(mLoadingFragment).ifPresent(NorthboundModbusConfigActivity::disableKeyCancel);
    }

    public final void finishRefresh() {
        mDataBinding.refreshView.finishRefresh();
    }

    public final void submitIp() {
        String newIp = mDataBinding.ipEdit.getText().toString();
        if (RegexUtils.isIpV4(newIp) && !newIp.equals(modbusBean.connectIp)) {
            showLoading();
            mViewModel.saveModbusIp(newIp);
            modbusBean.connectIp = newIp;
        }
    }

    /**
     * Works like submitIp, but uses RegexUtils.checkPort. Empty text fails the check and is not
     * sent.
     */
    public final void submitPort() {
        String newPort = mDataBinding.portEdit.getText().toString();
        if (RegexUtils.checkPort(newPort) && !newPort.equals(modbusBean.connectPort)) {
            showLoading();
            mViewModel.saveModbusPort(newPort);
            modbusBean.connectPort = newPort;
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void loadData() {
        // Marks the page loaded before any data arrives, so the content is shown while the fetches
        // run under the loading dialog.
        onLoadStateChanged(LoadState.SUCCEED);
        refreshData();
    }

    private void closeLoading() {
        dismissLoading();
    }

    /**
     * A null or empty value means off. Non-numeric text makes Integer.parseInt throw.
     */
    private void applyConnectEnable(String enableValue) {
        if (!Kits.isEmptySting(enableValue)) {
            modbusBean.connectEnable = Integer.parseInt(enableValue);
        } else {
            modbusBean.connectEnable = CONNECT_DISABLED;
        }
        mDataBinding.connectEnableBtn.setChecked(modbusBean.connectEnable != CONNECT_DISABLED);
        // The IP, port, mode and certificate rows are shown only while the connection is on.
        mDataBinding.mainContent.setVisibility(mDataBinding.connectEnableBtn.isChecked() ? View.VISIBLE : View.GONE);
        // The connection value is the one that ends the pull-to-refresh animation.
        finishRefresh();
    }

    /**
     * An empty value clears the field. The setText call fires the watcher, which validates only if
     * the field has focus.
     */
    public final void updateIp(String ipValue) {
        if (!Kits.isEmptySting(ipValue)) {
            modbusBean.connectIp = ipValue;
        } else {
            modbusBean.connectIp = "";
        }
        mDataBinding.ipEdit.setText(modbusBean.connectIp);
    }

    public final void updatePort(String portValue) {
        if (!Kits.isEmptySting(portValue)) {
            modbusBean.connectPort = portValue;
        } else {
            modbusBean.connectPort = "";
        }
        mDataBinding.portEdit.setText(modbusBean.connectPort);
    }

    /**
     * An empty value falls back to FE. Any parsed value other than 0 is displayed as 4G.
     */
    public final void updateNetworkMode(String modeValue) {
        if (!Kits.isEmptySting(modeValue)) {
            modbusBean.networkMode = Integer.parseInt(modeValue);
        } else {
            modbusBean.networkMode = MODE_FE;
        }
        if (modbusBean.networkMode == MODE_FE) {
            mDataBinding.networkModeContent.setText(getString(R.string.cfg_fe));
        } else {
            mDataBinding.networkModeContent.setText(getString(R.string.cfg_network_type_4G));
        }
    }

    /**
     * Dismissing here is what ends the startup loading dialog and the one shown on each refresh,
     * so the certification fetch must deliver a value for the dialog to close.
     */
    public final void updateCertificationEnable(String certEnableValue) {
        if (!Kits.isEmptySting(certEnableValue)) {
            modbusBean.certificationEnable = Integer.parseInt(certEnableValue);
        } else {
            modbusBean.certificationEnable = CERT_DISABLED;
        }
        mDataBinding.securityCertificationBtn.setChecked(modbusBean.certificationEnable != CERT_DISABLED);
        closeLoading();
    }

    /**
     * Each save in the view model reports through its own result LiveData. All five handlers react
     * the same way.
     */
    public void observeSettingResults() {
        mViewModel.getConnectEnableResult().observe(this, this::onSaveResult1);
        mViewModel.getModbusIpResult().observe(this, this::onSaveResult2);
        mViewModel.getModbusPortResult().observe(this, this::onSaveResult3);
        mViewModel.getNetworkingModeResult().observe(this, this::onSaveResult4);
        mViewModel.getCertificationEnableResult().observe(this, this::onSaveResult5);
    }

    /**
     * A false result shows no toast; the loading dialog is dismissed in both cases.
     */
    public final void onSaveResult1(Boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.show(getString(R.string.setting_success));
        }
        dismissLoading();
    }

    public final void onSaveResult2(Boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.show(getString(R.string.setting_success));
        }
        dismissLoading();
    }

    public final void onSaveResult3(Boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.show(getString(R.string.setting_success));
        }
        dismissLoading();
    }

    public final void onSaveResult4(Boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.show(getString(R.string.setting_success));
        }
        dismissLoading();
    }

    public final void onSaveResult5(Boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.show(getString(R.string.setting_success));
        }
        dismissLoading();
    }

    public final void onIpFocusChanged(View editView, boolean hasFocus) {
        if (!hasFocus) {
            submitIp();
        }
    }

    public final void onPortFocusChanged(View editView, boolean hasFocus) {
        if (!hasFocus) {
            submitPort();
        }
    }

    /**
     * Reacts to an Enter press that is not ACTION_UP. Clearing focus makes onPortFocusChanged
     * submit the port. Returning false lets the field still handle the key normally.
     */
    public final boolean onPortKeyEvent(View editView, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {
            mDataBinding.portEdit.clearFocus();
            hideKeyboard();
        }
        return false;
    }

    /**
     * Passes 43 as the setting type with the northbound upload CA type. The revoke handler below
     * differs only in its title, 44 and the revocation CA type.
     */
    public final void onUploadCertClick(String upCertPath, View view) {
        openCertificateUpload(getString(R.string.cfg_northbound_upload_certificates),
                43, upCertPath,
                CaUploadType.NORTHBOUND_MODBUS_UPLOAD_CA);
    }

    public final void onRevokeCertClick(String upCertPath, View view) {
        openCertificateUpload(getString(R.string.cfg_northbound_revoke_certificates),
                44, upCertPath,
                CaUploadType.NORTHBOUND_MODBUS_REVOCATION_CA);
    }

    private void onNetworkModeClick(View view) {
        showNetworkModePicker();
    }

    private void onCertificationTipClick(View view) {
        showCertificationTips();
    }

    /**
     * The NormalBusinessItem supplies the bundle and page path, and the title, CA type and setting
     * type are added under the same keys SouthboundModbusConfigActivity uses for the same pages.
     */
    public final void openCertificateUpload(String title, int type, String upLoadCertPath, CaUploadType uploadType) {
        NormalBusinessItem dto = new NormalBusinessItem("102", title, upLoadCertPath);
        Bundle bundle = dto.getBundle();
        bundle.putString("setting_title", title);
        bundle.putSerializable("setting_upload_ca_type", uploadType);
        bundle.putInt("setting_type", type);
        RouterUtils.startActivity(dto.getPagePath(), bundle);
    }

    /**
     * Returns false when no view has focus.
     */
    public final boolean hasFocusWithId(int resId) {
        View focus = getCurrentFocus();
        if (focus == null) {
            return false;
        }
        return focus.getId() == resId;
    }

    /**
     * Valid IPv4 text clears the error and shows the port row. Anything else shows the error and
     * hides the port row; for example, "10.0.0" keeps the port hidden until the address is
     * complete.
     */
    public final void showIpError(String newIp, EnergyErrorTipTextLayout layout) {
        if (RegexUtils.isIpV4(newIp)) {
            mDataBinding.portLayout.setVisibility(View.VISIBLE);
            layout.setError("");
        } else {
            layout.setError(Kits.getString(R.string.cfg_dpu_info_ip_error));
            mDataBinding.portLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A valid port clears the error, and empty text also clears it without complaint. Other text
     * that checkPort rejects shows the message and adds 16 pixels of bottom padding to make room
     * for it.
     */
    public final void showPortError(String newPort, EnergyErrorTipTextLayout layout) {
        if (!RegexUtils.checkPort(newPort)) {
            if (newPort.length() != 0) {
                layout.setError(Kits.getString(R.string.cfg_pls_enter_right_port));
                mDataBinding.portContentLayout.setPadding(0, 0, 0, 16);
            } else {
                mDataBinding.portContentLayout.setPadding(0, 0, 0, 0);
                layout.setError("");
            }
        } else {
            mDataBinding.portContentLayout.setPadding(0, 0, 0, 0);
            layout.setError("");
        }
    }

    /**
     * Runs after a click has already flipped the switch, so the tip describes the new state.
     */
    public final void showCertificationTips() {
        final String tips;
        if (mDataBinding.securityCertificationBtn.isChecked()) {
            tips = getString(R.string.plt_northbound_certification_enable_tips);
        } else {
            tips = getString(R.string.plt_northbound_certification_disable_tips);
        }
        tipDialog = TextContentDialog.ofTitleAndContent("", tips);
        tipDialog.buttonSetting(this::setupTipButtons);
        tipDialog.show(getSupportFragmentManager());
    }

    public final void setupTipButtons(DPCombineButton combineButton) {
        combineButton.appendFlatButton(2, getString(R.string.cancel),
                        this::onCertificationTipCancel)
                .appendBottomRightButton(2, getString(R.string.confirm),
                        this::onCertificationTipConfirm);
    }

    /**
     * Flips the switch back, undoing the click that opened the dialog; nothing is saved.
     */
    public final void onCertificationTipCancel(View view) {
        boolean checked = mDataBinding.securityCertificationBtn.isChecked();
        mDataBinding.securityCertificationBtn.setChecked(!checked);
        tipDialog.dismiss();
    }

    /**
     * Saves the switch's current state, which is the one the user just chose, as "1" or "0".
     */
    public final void onCertificationTipConfirm(View view) {
        boolean checked = mDataBinding.securityCertificationBtn.isChecked();
        String saveValue = String.valueOf(checked ? CERT_ENABLED : CERT_DISABLED);
        mViewModel.saveCertificationEnable(saveValue);
        tipDialog.dismiss();
    }

    /**
     * The switch has already changed when the click listener runs, so isChecked is the new state.
     * The content is shown or hidden at once, before the save result returns.
     */
    public final void toggleConnect() {
        showLoading();
        if (mDataBinding.connectEnableBtn.isChecked()) {
            mDataBinding.mainContent.setVisibility(View.VISIBLE);
            mViewModel.saveConnectEnable(String.valueOf(CONNECT_ENABLED));
        } else {
            mDataBinding.mainContent.setVisibility(View.GONE);
            mViewModel.saveConnectEnable(String.valueOf(CONNECT_DISABLED));
        }
    }

    /**
     * The item order must match MODE_FE = 0 and MODE_4G = 1, because the stored mode becomes the
     * selected index and the chosen index maps back to a mode.
     */
    public final void showNetworkModePicker() {
        String title = getString(R.string.cfg_northbound_networking_mode);
        ArrayList<String> netTypes = new ArrayList<>();
        netTypes.add(getString(R.string.cfg_fe));
        netTypes.add(getString(R.string.cfg_network_type_4G));
        networkModePicker = SingleChoiceDialog.ofItems(title, netTypes);
        networkModePicker.setButton(getString(R.string.cancel), this::onNetworkModeCancel);
        networkModePicker.setSelectedIndex(modbusBean.networkMode);
        networkModePicker.setSelectionListener(this::onNetworkModeSelected);
        networkModePicker.show(getSupportFragmentManager());
    }

    public final void onNetworkModeCancel(View view) {
        networkModePicker.dismiss();
    }

    /**
     * Index 0 is FE, and any other index is treated as 4G. The label, bean and saved value are all
     * updated before the save result arrives.
     */
    public final Boolean onNetworkModeSelected(Integer selectIndex) {
        if (selectIndex == 0) {
            mDataBinding.networkModeContent.setText(getString(R.string.cfg_fe));
            modbusBean.networkMode = MODE_FE;
            mViewModel.saveNetworkingMode(String.valueOf(MODE_FE));
        } else {
            mDataBinding.networkModeContent.setText(getString(R.string.cfg_network_type_4G));
            modbusBean.networkMode = MODE_4G;
            mViewModel.saveNetworkingMode(String.valueOf(MODE_4G));
        }
        return true;
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Runs for every touch, including touches inside the fields themselves. Clearing focus fires
     * the focus listeners that submit IP and port, and the event is still passed on afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 清除ip和端口输入框的焦点并隐藏软键盘
        mDataBinding.ipEdit.clearFocus();
        mDataBinding.portEdit.clearFocus();
        hideKeyboard();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Forwards edits only while its own view holds focus. Text set by updateIp or updatePort while
     * another view has focus is therefore not validated.
     */
    public class ViewTextWatcher extends DefaultTextWatcher {
        public final TextView textView;

        public ViewTextWatcher(TextView view) {
            textView = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (hasFocusWithId(textView.getId())) {
                onFieldTextChanged(textView.getId(), textView.getText().toString());
            }
        }
    }

    /**
     * Chooses the validator by view id. Ids other than the IP and port fields are ignored.
     */
    public final void onFieldTextChanged(int id, String value) {
        if (id == R.id.ip_content_txt) {
            showIpError(value, mDataBinding.ipContentLayout);
        } else if (id == R.id.port_content_txt) {
            showPortError(value, mDataBinding.portContentLayout);
        }
    }

    /**
     * Static so startLoading can pass it as a method reference.
     */
    public static void disableKeyCancel(LoadingDialogFragment loadingFragment) {
        loadingFragment.setCanKeyCancel(false);
    }
}
