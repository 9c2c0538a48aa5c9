/*
 * A Wi-Fi selection screen that sits before the login page: it reads the target app from the
 * "appId" extra, shows which network the phone is on, and lets the user reach the device network
 * by scanning a QR code, typing a password or opening the system Wi-Fi picker. Wi-Fi outcomes
 * arrive through the WifiStateListener callbacks and refresh shared fields such as mConnectedSsid
 * and mScanLinkedSsid. A connect attempt goes through ConnectViewModel.connectWithTimeout, and a
 * response with code 0 routes to the login page. For "ups_machine" and "smart_li", login starts on
 * its own once the right network is joined.
 */
package com.velrotia.app.login.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import versioncheck.VersionChecker;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.helper.WifiHelper;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.base.util.phone.PhoneUtil;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.UpsFindBean;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.uikit.bean.AppInfoBean;
import com.velrotia.app.uikit.bean.ScanBean;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.util.AppInfoUtils;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.huawei.hms.ml.scan.HmsScanBase;

import app.connect.ServiceFacade;

import alarm.ElvomexServiceConnector;

import app.login.databinding.SelectWifiBinding;

import app.dialog.WifiPasswordDialog;

import app.login.helper.HelpDialogFragment;
import app.login.helper.LoginHistoryUtils;

import app.log.AppLogger;

import model.CapabilityItem;

import app.network.WifiLinkUtils;

import app.timepicker.PermissionReasonDialog;

import app.common.viewmodel.ConnectViewModel;

import app.monitor.model.BottomListDialog;
import app.monitor.model.ToolbarViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * 选择wifi页面
 */
@Router(path = "/login/SelectWifiActivity")
public class SelectWifiActivity extends MVVMBaseActivity<ConnectViewModel, SelectWifiBinding>
        implements PermissionHelper.PermissionRequestCallback, WifiLinkUtils.WifiStateListener {
    public static final String TAG = "SelectWifiActivity";

    /**
     * Reported SSID that updateWifiUi treats the same as having no connection.
     */
    public static final String UNKNOWN_SSID = "<unknown ssid>";
    /**
     * Request code for the scan screen; onActivityResult only parses results that carry this code.
     */
    public static final int SCAN_REQUEST_CODE = 2001;
    /**
     * Matched against the lower-cased connected SSID in toLogin to switch to the UPS
     * configuration.
     */
    public static final String UPS_PREFIX = "ups";
    /**
     * Checked before UPS_PREFIX in toLogin, so an SSID starting with "smartli" always selects the
     * smart_li configuration.
     */
    public static final String SMART_LI_PREFIX = "smartli";
    /**
     * Request code for the location request; permissionDenied only updates the Wi-Fi hint for this
     * code.
     */
    public static final int LOCATION_PERMISSION_REQUEST = 1;
    /**
     * Passed unchanged to every connectWithTimeout call in this class.
     */
    public static final int CONNECT_TIMEOUT = 6; // 连接超时时间

    /**
     * Rationale dialog shown beside the location request; each permission callback dismisses it
     * when it is non-null.
     */
    public PermissionReasonDialog permissionDialog;
    public PermissionHelper permissionHelper;
    public HelpDialogFragment mHelpDialog;
    /**
     * Assigned only in onResume, so connectWithScanResult and the connectWpa calls depend on
     * onResume having run first.
     */
    public WifiLinkUtils mWifiLinkUtils;

    /**
     * Set from the intent in getToolBarInfo and replaced in toLogin when the connected SSID
     * carries a UPS or smartli prefix.
     */
    public String selectedAppId;
    /**
     * Connected SSID without quotes, or empty when there is no connection info or the supplicant
     * is DISCONNECTED.
     */
    public String mConnectedSsid; // 当前连接的SSID
    public AppInfoBean appInfo;
    /**
     * Set by toSettings before leaving for the system Wi-Fi picker, so onResume can start login on
     * return; cleared by scanning, the menu, a UPS/smart_li login attempt and a successful
     * response.
     */
    public boolean isWaitToOpenSetting = false;

    /**
     * 记录点击连接的Wifi.
     */
    public String mScanLinkedSsid = "";
    /**
     * Password from the last scan, reused to prefill the retry dialog in onConnectFail.
     */
    public String mScanLinkPassword = "";

    public static Boolean needAppSelectAndHistory(Intent intent) {
        // False when the extra is absent.
        return intent.getBooleanExtra("need_app_select_and_history", false);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Also initialises selectedAppId and appInfo, which initViewModel and loadDefaultUpsInfo
        // read.
        selectedAppId = getIntent().getStringExtra("appId");
        appInfo = AppInfoUtils.findAppInfo(this, selectedAppId);
        return ToolbarViewModel
                .fromActivity(this).setTitle(getString(R.string.connect_wifi) + "(" + appInfo.getName() + ")")
                .setMenuRes(R.menu.login_more).setMenuItemClickListener(item -> handleMenuItemClick(item));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Optional covers a null intent, which counts as false.
        boolean intentIsSetupNeedAppSelectAndHistory = Optional.ofNullable(getIntent())
                .map(SelectWifiActivity::needAppSelectAndHistory)
                .orElse(false);

        final Optional<LoginHistoryBean> historyBean = LoginHistoryUtils.findHistoryByAppId(getAppId());
        // The Wi-Fi-enabled binding flag is true when a login history exists for this app or the
        // intent asks for app selection and history.
        mDataBinding.setWifiEnabled(historyBean.orElse(null) != null || intentIsSetupNeedAppSelectAndHistory);
        if (intentIsSetupNeedAppSelectAndHistory) {
            // The update check runs only on the app-selection-and-history path.
            VersionChecker.checkUpdateIfDue(this, 259200000L, null);
        }
        // The guide dialog is considered only for UPS and smart_li; showHelpDialogIfNeeded decides
        // whether it actually appears.
        if (isUpsOrSmartLi()) {
            showHelpDialogIfNeeded();
        }
    }

    @Override
    public Class<ConnectViewModel> getDefaultVMClass() {
        return ConnectViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_wifi;
    }

    @Override
    public void initViewModel() {
        // 配置Connector.
        super.initViewModel();
        // Only an ElvomexServiceConnector triggers storing "edge_data_center"; other connectors
        // are left as they are.
        if (ServiceFacade.getConnector() instanceof ElvomexServiceConnector) {
            // 记录下connect了。
            ServiceFacade.storeConnector("edge_data_center");
        }
        // Connection parameters come from appInfo, which may already hold the asset IP and port
        // that loadDefaultUpsInfo writes.
        mViewModel.setConnParamsFromAppInfo(appInfo);
    }

    @Override
    public void initObserver() {
        // Each emission of connectResult, success or failure, goes to handleLoginResponse.
        mViewModel.connectResult.observe(this, this::handleLoginResponse);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs for any app whose appInfo is non-null, overwriting its IP and port with the asset
        // defaults.
        loadDefaultUpsInfo();
        // The helper holds the activity weakly and reports results back through this class's
        // PermissionRequestCallback methods.
        permissionHelper = new PermissionHelper(new WeakReference<>(this), this);
        // 地理位置权限没有获取，分步授权
        if (!permissionHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 显示应用场景
            final String permissionTips = PermissionTipsUtil.getLocationPermissionDescription(mAppId);
            // The rationale dialog is skipped when there is no description, but both location
            // permissions are still requested.
            if (!TextUtils.isEmpty(permissionTips)) {
                permissionDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_location_purpose_title), permissionTips);
                permissionDialog.show(getSupportFragmentManager(), "ACCESS_FINE_LOCATION");
            }
            permissionHelper.requestPermission(LOCATION_PERMISSION_REQUEST, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }

        mDataBinding.tvUpsWifi.setText(getString(R.string.system_wifi) + getString(R.string.scan_code_get));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    // 在成功回调中
    @Override
    public void onWifiAvailable() {
        // Closes the loading shown by connectWithPassword or connectWithPasswordFromDialog and
        // re-reads the current SSID before any auto-login.
        ToastUtils.show(R.string.uikit_connect_succeeded);
        dismissLoading();
        refreshWifiStatus();
        if (isUpsOrSmartLi()) {
            // 自动登录
            toLogin(getContentView());
        }
    }

    @Override
    public void onConnectionStatusChanged(NetworkInfo.State state) {
        refreshWifiStatus();
    }

    @Override
    public void onConnectFail(int errorCode) {
        // The retry dialog names the scanned SSID and is prefilled with the scanned password; its
        // listener reconnects through connectWithPasswordFromDialog.
        dismissLoading();
        AppLogger.error(TAG, "wifiConnectFail : " + errorCode);
        String connectFailText = String.format(Locale.ENGLISH, getResources().getString(R.string.wlan_ups_connect_fail),
                mScanLinkedSsid);
        showWifiPasswordDialog(connectFailText, mScanLinkPassword);
    }

    @Override
    public void onWifiStateChanged(int state) {
        // Logged at error level for every state change; only WIFI_STATE_DISABLED changes the alarm
        // row.
        AppLogger.error(TAG, "wifiStatusChange : " + state);
        mDataBinding.tvUpsWifi.setTextColor(getColor(R.color.color_000));
        if (WifiManager.WIFI_STATE_DISABLED == state) {
            final String enableWifiTip = getString(R.string.wlan_enabled_no_conn);
            mDataBinding.rlConnectAlarm.setVisibility(View.VISIBLE);
            mDataBinding.tvWifi.setTextColor(getColor(R.color.color_FA2A2D));
            mDataBinding.tvWifi.setText(enableWifiTip);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerListener in onResume so the receiver is only active while the screen
        // is in the foreground.
        WifiLinkUtils.getInstance().unregisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the singleton on every resume, because onPause unregistered its receiver.
        mWifiLinkUtils = WifiLinkUtils.getInstance();
        mWifiLinkUtils.onApplicationSet(BaseApp.getApplication());
        mWifiLinkUtils.registerListener(this);
        refreshWifiStatus();
        // Uses selectedAppId, not mAppId, and fires only after toSettings. The throwaway View is
        // harmless because toLogin never reads its argument.
        if (("ups_machine".equals(selectedAppId) || "smart_li".equals(selectedAppId)) && isWaitToOpenSetting) {
            // 自动检测网络连接情况如果是目标服务器SSID,自动触发登录
            toLogin(new View(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The rationale dialog is closed before the result is handed to permissionHelper.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        forwardPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void permissionGranted(int requestCode) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public void permissionDenied(int requestCode, String... permissions) {
        // 未获取地理位置权限情况
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (LOCATION_PERMISSION_REQUEST == requestCode) {
            // Replaces the Wi-Fi hint with a prompt to enable location, shown in the alarm colour.
            mDataBinding.tvWifi.setText(R.string.enable_local);
            mDataBinding.tvWifi.setTextColor(getColor(R.color.color_FA2A2D));
        }
    }

    @Override
    public void permissionCancel(int requestCode, String... permissions) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public void registerListener() {
        // Both entries below open their pages through RouterUtils with the same two true flags.
        super.registerListener();
        // 选择其他app的方式
        mDataBinding.selectAppOrHistory.selectApp.setOnClickListener(v -> startSelectAppActivity(v));
        // 历史登录的方式
        mDataBinding.selectAppOrHistory.historyApp.setOnClickListener(v -> startLoginHistoryActivity(v));
    }

    /**
     * 准备登录.完成前的数据准备.
     *
     * @param view v
     */
    public void toLogin(View view) {
        // Guards run in order: Wi-Fi off, then no connected SSID; each shows a toast worded for
        // UPS/smart_li or for other apps, then stops.
        if (!WifiHelper.getInstance().isWifiEnabled()) {
            ToastUtils.show(getString(isUpsOrSmartLi() ? R.string.charge_enable_wlan : R.string.enable_wlan));
            return;
        }
        if (TextUtils.isEmpty(mConnectedSsid)) {
            ToastUtils.show(isUpsOrSmartLi() ? getString(R.string.charge_wlan_enabled_no_conn)
                    : getString(R.string.wlan_enabled_no_conn));
            return;
        }
        // Example: "SmartLi_07" lower-cases to "smartli_07" and takes this branch, with IP and
        // port taken from the "ip" and "port" intent extras. This branch does not touch mAppId,
        // unlike the UPS branch.
        if (mConnectedSsid.toLowerCase(Locale.ROOT).startsWith(SMART_LI_PREFIX)) {
            // 配置为smartLi配置
            selectedAppId = "smart_li";
            appInfo = AppInfoUtils.findAppInfo(this, "smart_li");
            appInfo.setIp(getIntent().getStringExtra("ip"));
            appInfo.setPort(getIntent().getStringExtra("port"));
            mViewModel.setConnParamsFromAppInfo(appInfo);
        } else if (mConnectedSsid.toLowerCase(Locale.ROOT).startsWith(UPS_PREFIX)) {
            // 配置为UPS配置
            selectedAppId = "ups_machine";
            mAppId = "ups_machine";
            appInfo = AppInfoUtils.findAppInfo(this, "ups_machine");
            loadDefaultUpsInfo();
            mViewModel.setConnParamsFromAppInfo(appInfo);
        }
        // Re-applies the parameters when no connector exists yet, whichever branch ran.
        if (ServiceFacade.getConnector() == null) {
            mViewModel.setConnParamsFromAppInfo(appInfo);
        }
        // UPS and smart_li connect at once; other apps first compare the connected SSID with the
        // scanned one in checkWifiAndConnect.
        if (isUpsOrSmartLi()) {
            showLoading(false);
            isWaitToOpenSetting = false;
            mViewModel.connectWithTimeout(CONNECT_TIMEOUT);
        } else {
            checkWifiAndConnect();
        }
    }

    public void toSettings(View view) {
        // From Android Q on, picking a network also needs location services on, so the picker is
        // not opened without GPS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PhoneUtil.isGpsAvailable(this)) {
            ToastUtils.show(getString(R.string.login_hint_gps_wifi_unavailable));
            return;
        }
        Kits.navigateToSystemWifiPick(this);
        // Set after navigating, so onResume triggers login when the user comes back.
        isWaitToOpenSetting = true;
    }

    public void toScan(View view) {
        AppLogger.info(TAG, "toScan");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PhoneUtil.isGpsAvailable(this)) {
            AppLogger.warn(TAG, "toScan, android Q but GPS off.");
            ToastUtils.show(getString(R.string.login_hint_gps_wifi_unavailable));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_scan_type", HmsScanBase.QRCODE_SCAN_TYPE);
        // Route per app: "charge_pile" uses ScanActivityV2, "ups_machine" uses UpsScanActivity,
        // every other id uses ScanActivity.
        String routeUrl = "charge_pile".equals(selectedAppId) ? "/scan/ScanActivityV2"
                : "ups_machine".equals(selectedAppId) ? "/ups/UpsScanActivity" : "/scan/ScanActivity";
        String params;
        // Only the charging-pile scanner gets a ScanBean with manual entry on; the others get the
        // JSON of null.
        if (selectedAppId.equals("charge_pile")) {
            ScanBean scanBean = new ScanBean();
            scanBean.setManualOn(true);
            params = JsonUtil.toJson(scanBean);
        } else {
            params = JsonUtil.toJson(null);
        }
        bundle.putString("PARAM_KEY", params);
        RouterUtils.startActivityForResult(this, routeUrl, SCAN_REQUEST_CODE, bundle);
        isWaitToOpenSetting = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result carries no data and is ignored.
        if (data == null) {
            return;
        }
        if ((resultCode == RESULT_OK) && (requestCode == SCAN_REQUEST_CODE)) {
            String key = data.getStringExtra("scan_result");
            // At least two groups are needed: index 0 is the SSID, index 1 the password, and a
            // third "K" group is ignored.
            List<String> wifiAccount = parseWifiCredentials(key);
            if (wifiAccount != null && wifiAccount.size() > 1) {
                connectWithScanResult(wifiAccount.get(0), wifiAccount.get(1));
            } else {
                ToastUtils.show(R.string.invalid_qr_code);
            }
        }
    }

    /**
     * 解析扫码结果中的连接编号.
     * 目前支持以下格式
     * 格式一：wifiName=xxx&wifiPwd=xxx&
     * 格式二：wifiName=xxx&wifiPwd=xxx
     * 格式三：S:xxx,P:xxx,K:xxx
     * 格式四：S:xxx,P:xxx
     *
     * @param scan scan
     * @return 匹配结果
     */
    public List<String> parseWifiCredentials(String scan) {
        // Order matters because \S* is greedy. "wifiName=Lab&wifiPwd=123&" gives ["Lab", "123"]
        // here, while the next pattern alone would return "123&" as the password. Returns null
        // when no pattern matches.
        List<String> output = matchGroups(scan, "wifiName=(\\S*)&wifiPwd=(\\S*)&");
        if (output != null) {
            return output;
        }
        output = matchGroups(scan, "wifiName=(\\S*)&wifiPwd=(\\S*)");
        if (output != null) {
            return output;
        }
        // Tried before the two-field form for the same reason: on "S:Net,P:pw,K:WPA" the last
        // pattern would return "pw,K:WPA" as the password.
        output = matchGroups(scan, "S:(\\S*),P:(\\S*),K:(\\S*)");
        if (output != null) {
            return output;
        }
        output = matchGroups(scan, "S:(\\S*),P:(\\S*)");
        return output;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 连接时检测wifi状态.
     */
    public void checkWifiAndConnect() {
        // Connects at once only when a scanned SSID exists and equals the connected one; otherwise
        // a confirmation dialog explains the mismatch.
        if (!TextUtils.isEmpty(mScanLinkedSsid) && mScanLinkedSsid.equals(mConnectedSsid)) {
            showLoading();
            mViewModel.connectWithTimeout(CONNECT_TIMEOUT);
        } else {
            String toConfirmedText;
            // The text depends on app type and on whether anything was scanned, giving four
            // possible messages.
            if (isUpsOrSmartLi()) {
                if (TextUtils.isEmpty(mScanLinkedSsid)) {
                    toConfirmedText = getString(R.string.charge_wifi_none);
                } else {
                    toConfirmedText = getString(R.string.current_ups_wifi_diff);
                }
            } else {
                if (TextUtils.isEmpty(mScanLinkedSsid)) {
                    toConfirmedText = getString(R.string.ups_wifi_none);
                } else {
                    toConfirmedText = getString(R.string.charge_current_wifi_diff);
                }
            }
            CommonDialog2 tipWillChangeWifiDialog = new CommonDialog2(toConfirmedText);
            // Confirming connects regardless of the mismatch.
            tipWillChangeWifiDialog.confirmListener = () -> loginWithRetry();
            showDialogFragment(tipWillChangeWifiDialog, TAG);
        }
    }

    /**
     * 重试登陆.
     */
    public void loginWithRetry() {
        showLoading();
        mViewModel.connectWithTimeout(CONNECT_TIMEOUT);
    }

    public void connectWithScanResult(String ssid, String password) {
        // Stored before validation, so an empty SSID still replaces the previous scan.
        mScanLinkedSsid = ssid;
        mScanLinkPassword = password;
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.show(R.string.invalid_ssid);
            return;
        }
        // Relies on mWifiLinkUtils being set by onResume.
        if (!mWifiLinkUtils.isWifiEnabled()) {
            ToastUtils.show(R.string.enable_wlan);
            return;
        }
        showLoading();
        // The device SSID is compared with the scanned one to decide between auto-login and the
        // manual-connect prompt.
        updateWifiStatus(WifiHelper.getInstance().getSSID(), ssid, password);
    }

    /**
     * 连接后展示wifi状态.
     *
     * @param connectedSsid SSID
     * @param scanSsid      扫描到的SSID
     * @param password      密码
     */
    public void updateWifiStatus(String connectedSsid, String scanSsid, String password) {
        // The label uses mScanLinkedSsid, which equals scanSsid when called from
        // connectWithScanResult.
        mDataBinding.tvUpsWifiScan.setText(getString(R.string.ups_device_wifi) + mScanLinkedSsid);
        mDataBinding.tvUpsWifiScan.setVisibility(View.VISIBLE);
        // Exact, case-sensitive comparison; a match hides the alarm, marks the label green and may
        // start login.
        if (scanSsid.equals(connectedSsid)) {
            mDataBinding.rlConnectAlarm.setVisibility(View.GONE);
            mDataBinding.tvUpsWifi.setText(getString(R.string.system_wifi) + mScanLinkedSsid);
            mDataBinding.tvUpsWifi.setTextColor(getColor(R.color.color_00C72E));

            dismissLoading();
            loginIfUpsOrSmartLi();
        } else {
            mDataBinding.tvUpsWifi.setTextColor(getColor(R.color.color_000));
            mDataBinding.tvUpsWifi.setText(getString(R.string.system_wifi) + connectedSsid);
            mDataBinding.rlConnectAlarm.setVisibility(View.VISIBLE);
            mDataBinding.tvWifi.setText(getString(R.string.system_ups_wifi_fidd));
            mDataBinding.tvWifi.setTextColor(getColor(R.color.color_FA2A2D));
            // On mismatch the user chooses between manual and automatic connection.
            showManualConnectDialog(password);
        }
    }

    public void showManualConnectDialog(String password) {
        dismissLoading();
        // The message is the SSID tip followed by the default-password line.
        String textString = String.format(Locale.ENGLISH, getResources().getString(R.string.wlan_ups_tip),
                mScanLinkedSsid);
        String textPasswrod = String.format(Locale.ENGLISH, getResources().getString(R.string.wlan_defualt_pwd),
                password);
        StringBuilder msgStringBuilder = new StringBuilder();
        msgStringBuilder.append(textString);
        msgStringBuilder.append(textPasswrod);

        // 弹框二次弹框.
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = msgStringBuilder.toString();
        builder.leftButtonText = getString(R.string.ups_manual_connect_wifi);
        // The left button opens the system picker and the right one connects with the scanned
        // password.
        builder.cancelListener = this::openManualWifiSettings;
        builder.rightButtonText = getString(R.string.ups_aotu_connect_wifi);
        builder.confirmListener = () -> connectWithPassword(password);
        showDialogFragment(builder.build(), "TAG");

    }

    /**
     * 手动连接.
     */
    public void openManualWifiSettings() {
        // toSettings ignores the view, so this mainly reuses its GPS check and the
        // isWaitToOpenSetting flag.
        toSettings(findViewById(R.id.rl_manual));
    }

    /**
     * 用账号密码连接Wifi.
     *
     * @param ups 密码
     */
    public void connectWithPassword(String ups) {
        showLoading();
        // Connects to the last scanned SSID, not the one currently joined.
        mWifiLinkUtils.connectWpa(mScanLinkedSsid, ups);
    }

    /**
     * 登陆如果是UPS机器或者smartLi。
     */
    public void loginIfUpsOrSmartLi() {
        // 支持Ups或者smartLi自动登陆.
        if (isUpsOrSmartLi()) {
            // Login uses the content view only as a placeholder argument.
            toLogin(getContentView());
        }
    }

    /**
     * 显示重连Wifi的弹框.
     *
     * @param msg Msg
     * @param ups 密码
     */
    public void showWifiPasswordDialog(String msg, String ups) {
        final WifiPasswordDialog dialog = new WifiPasswordDialog(msg, getString(R.string.connected), ups);
        // The listener reconnects with whatever password the user enters.
        dialog.connected = true;
        dialog.listener = this::connectWithPasswordFromDialog;
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
    }

    /**
     * 通过弹框中的密码去连接wifi.
     *
     * @param password 密码
     */
    public void connectWithPasswordFromDialog(String password) {
        showLoading();
        mWifiLinkUtils.connectWpa(mScanLinkedSsid, password);
    }

    /**
     * The list order defines menu indexes: 0 device guide, 1 FAQ, 2 log management. Each action
     * receives null.
     */
    public List<CapabilityItem<String, Consumer<Void>>> buildHelpItems() {
        List<CapabilityItem<String, Consumer<Void>>> items = new ArrayList<>();
        items.add(new CapabilityItem<>(getString(R.string.ups_connect_device_guide), v -> showHelpDialog(v)));
        items.add(new CapabilityItem<>(getString(R.string.login_faq), v -> showFaqPage(v)));
        items.add(new CapabilityItem<>(getString(R.string.log_management), v -> openLogManagement()));
        return items;
    }

    public static void startProfileDetailDefault() {
        final Bundle bundle = new Bundle();
        // Same bundle and route as showFaqPage, kept static so it can serve as a dialog listener.
        bundle.putBoolean("is_from_login", true);
        RouterUtils.startActivity("/profile/ProfileDetailActivity", bundle);
    }

    /**
     * 显示故障处理页面
     */
    public void showFaqPage(Void w) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_login", true);
        navigateToProfile(bundle);
    }

    public void navigateToProfile(Bundle bundle) {
        RouterUtils.startActivity("/profile/ProfileDetailActivity", bundle);
    }

    public void navigateToLogin() {
        // The login page gets the app's configured login arguments (apps/*.json), such as the charging pile's accounts.
        final Bundle bundle = AppUtils.getInstance().getActivityInfo(selectedAppId, "login")
                .map(AppActivityInfo::getBundleArgs).orElseGet(Bundle::new);
        bundle.putString("appId", selectedAppId);
        RouterUtils.startActivity("/login/loginActivity", bundle);
    }

    /**
     * 显示日志管理页面.
     */
    public void openLogManagement() {
        Bundle bundle = new Bundle();
        // The route string doubles as the bundle key carrying the app's external files directory.
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", getApplicationContext().getExternalFilesDir(null).getPath());
        // The filter is "zip|", so only zip logs are offered, for sharing.
        bundle.putString("file_manager_filter_suffix", "zip|");
        bundle.putBoolean("file_manager_is_for_share", true);
        RouterUtils.startActivity("/uikit/FILE_MANAGER_ACTIVITY", bundle);
    }

    public void loadDefaultUpsInfo() {
        // Nothing to update before getToolBarInfo has set appInfo.
        if (appInfo == null) {
            return;
        }

        // When the asset cannot be parsed into a bean, appInfo keeps its current IP and port; the
        // int port is stored as text.
        UpsFindBean upsInfo = JsonUtil.jsonToObject(UpsFindBean.class, FileUtils.getAssertFile(this, "ups_default_info.json"));
        if (upsInfo != null) {
            appInfo.setIp(upsInfo.getIp());
            appInfo.setPort(Integer.toString(upsInfo.getPort()));
        }
    }

    /**
     * UPS 或者 智能锂电不允许切换应用和历史账号.
     *
     * @return 布尔值
     */
    private boolean isUpsOrSmartLi() {
        // Reads mAppId, while onResume and toScan test selectedAppId; toLogin keeps the two in
        // step only on the UPS branch.
        return "ups_machine".equals(mAppId) || "smart_li".equals(mAppId);
    }

    /**
     * 未同意过时弹出连接设备指导.
     */
    public void showHelpDialogIfNeeded() {
        // The flag is stored per app, e.g. "ups_machinehelpWifiIsAgree", and defaults to false, so
        // the guide shows until agreed.
        boolean isAgree = SharedPreferencesUtils.getInstances().getBoolean(mAppId + "helpWifiIsAgree", false);
        // The fragment is created once and reused by showHelpDialog.
        if (mHelpDialog == null) {
            mHelpDialog = new HelpDialogFragment();
        }
        mHelpDialog.setAppId(selectedAppId);
        if (!isAgree) {
            showDialogFragment(mHelpDialog, HelpDialogFragment.class.getSimpleName());
        }
    }

    public void updateConnectedSsid(WifiInfo wifiInfo) {
        // Called from the delayed Handler in refreshWifiStatus, so it stops once the activity is
        // finishing.
        if (isFinishing()) {
            return;
        }
        // Same rule as extractSsid: quotes stripped, empty when info is null or DISCONNECTED.
        mConnectedSsid = wifiInfo != null && wifiInfo.getSupplicantState() != SupplicantState.DISCONNECTED ? wifiInfo
                .getSSID()
                .replace("\"", "").trim() : "";
        updateWifiUi();
    }

    public void updateWifiUi() {
        // Three outcomes: connected to the scanned SSID (green, no alarm), connected elsewhere
        // with or without a scan (alarm), or not connected.
        if (!TextUtils.isEmpty(mConnectedSsid) && !UNKNOWN_SSID.equals(mConnectedSsid)) {
            String btnWifiText = getString(R.string.system_wifi) + mConnectedSsid.replace("\"", "").trim();
            mDataBinding.tvUpsWifi.setText(btnWifiText);
            // Compared with an empty mScanLinkedSsid this is false for any real SSID, so the
            // no-scan warning below shows.
            if (mScanLinkedSsid.equals(mConnectedSsid)) {
                mDataBinding.rlConnectAlarm.setVisibility(View.GONE);
                mDataBinding.tvUpsWifi.setTextColor(getColor(R.color.color_00C72E));
            } else {
                if (TextUtils.isEmpty(mScanLinkedSsid)) {
                    mDataBinding.rlConnectAlarm.setVisibility(View.VISIBLE);
                    mDataBinding.tvUpsWifi.setTextColor(getColor(R.color.color_000));
                    mDataBinding.tvWifi.setTextColor(getColor(R.color.color_FA2A2D));
                    final String alarmText = getString(R.string.ups_wifi_none_alarm);
                    mDataBinding.tvWifi.setText(alarmText);
                } else {
                    mDataBinding.tvUpsWifi.setTextColor(getColor(R.color.color_000));
                    mDataBinding.rlConnectAlarm.setVisibility(View.VISIBLE);
                    mDataBinding.tvWifi.setTextColor(getColor(R.color.color_FA2A2D));
                    mDataBinding.tvWifi.setText(getString(R.string.system_ups_wifi_fidd));
                }

            }
        } else {
            // Covers an empty SSID and "<unknown ssid>", shown when the SSID cannot be read.
            final String onLyWifiOpenText = getString(R.string.wlan_enabled_no_conn);
            mDataBinding.rlConnectAlarm.setVisibility(View.VISIBLE);
            mDataBinding.tvUpsWifi.setText(getString(R.string.system_wifi));
            mDataBinding.tvWifi.setTextColor(getColor(R.color.color_FA2A2D));
            mDataBinding.tvWifi.setText(onLyWifiOpenText);
        }
    }

    public static void startSelectAppActivity(View view) {
        RouterUtils.startActivity("/login/selectAppActivity", true, true);
    }

    public static void startLoginHistoryActivity(View view) {
        RouterUtils.startActivity("/login/loginHistoryActivity", true, true);
    }

    public static void invokeCapabilityItem(List<CapabilityItem<String, Consumer<Void>>> items, int index) {
        // The index comes from the bottom dialog; an index outside the three items throws
        // IndexOutOfBoundsException.
        items.get(index).action.accept(null);
    }

    public String getSelectedAppId() {
        return selectedAppId;
    }

    private boolean handleMenuItemClick(final MenuItem s) {
        // Any menu item opens the bottom menu, and the click is always reported as consumed.
        showBottomMenu();
        isWaitToOpenSetting = false;
        return true;
    }

    public void showBottomMenu() {
        // Ensures connection parameters exist before any help action that might need them.
        if (ServiceFacade.getConnector() == null) {
            mViewModel.setConnParamsFromAppInfo(appInfo);
        }
        List<CapabilityItem<String, Consumer<Void>>> resList = buildHelpItems();
        // Titles keep list order, so the index the dialog reports maps back to resList.
        List<String> res = resList.stream().map(CapabilityItem::getTitle).collect(Collectors.toList());
        final BottomListDialog dialog = new BottomListDialog(this, new ArrayList<>(res));
        dialog.listener = (v) -> invokeCapabilityItem(resList, v);
        showDialogFragment(dialog, TAG);
    }

    public void forwardPermissionResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showLogManagement(Void w) {
        openLogManagement();
    }

    public void showHelpDialog(Void w) {
        if (mHelpDialog == null) {
            mHelpDialog = new HelpDialogFragment();
        }
        mHelpDialog.setAppId(selectedAppId);
        showDialogFragment(mHelpDialog, HelpDialogFragment.class.getSimpleName());
    }

    /**
     * 处理登陆返回的消息
     *
     * @param response 接口返回
     */
    public void handleLoginResponse(BaseResponse response) {
        // Code 0 is the only success; the flag is cleared so a later onResume does not start login
        // again.
        if (response.getCode() == 0) {
            isWaitToOpenSetting = false;
            navigateToLogin();
        } else {
            // Any other code shows the server message; the cast is unchecked.
            showLoginErrorDialog((BaseResponse<String>) response);
        }
        // Loading is closed on both paths.
        dismissLoading();
    }

    public void showLoginErrorDialog(BaseResponse<String> response) {
        CommonDialog2 dialog = new CommonDialog2(response.getMsg(), getString(R.string.help));
        // The help button opens the profile detail page in its login mode.
        dialog.confirmListener = SelectWifiActivity::startProfileDetailDefault;
        showDialogFragment(dialog, TAG);
    }

    public void refreshWifiStatus() {
        //init wifi access status
        mDataBinding.tvUpsWifi.setTextColor(getColor(R.color.color_000));
        WifiManager service = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo connInfo = service.getConnectionInfo();
        mConnectedSsid = extractSsid(connInfo);
        // Just after a connect the SSID may still be empty, so the UI shows "no connection" now
        // and is checked once more after 1000 ms.
        if (TextUtils.isEmpty(mConnectedSsid)) {
            //因为连接网络需要时间，所以这里重新获取连接
            updateWifiUi();
            new Handler().postDelayed(() -> {
                // The delayed check reads the connInfo object fetched above rather than asking
                // WifiManager again.
                updateConnectedSsid(connInfo);
            }, 1000L);
        } else {
            updateWifiUi();
        }
    }

    public String extractSsid(WifiInfo connInfo) {
        // Android wraps readable SSIDs in double quotes; "\"Lab\"" becomes "Lab". Null info or a
        // DISCONNECTED supplicant gives "".
        return connInfo != null && connInfo.getSupplicantState() != SupplicantState.DISCONNECTED ? connInfo.getSSID()
                .replace("\"", "").trim() : "";
    }

    public List<String> matchGroups(String scan, String regex) {
        // find() lets the pattern match anywhere in the text, so a prefix or suffix around the
        // credentials is tolerated.
        Matcher compile = Pattern.compile(regex).matcher(scan);
        if (compile.find()) {
            ArrayList<String> result = new ArrayList<>();
            // Groups are returned in regex order, one entry per capturing group; a group that
            // matched nothing is added as an empty string.
            for (int i = 1; i <= compile.groupCount(); i++) {
                result.add(compile.group(i));
            }
            return result;
        } else {
            // Null signals no match so parseWifiCredentials can try its next pattern.
            return null;
        }
    }
}
