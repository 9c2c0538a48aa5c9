/*
 * Shows a screen where the user picks a Wi-Fi or Bluetooth link to a device and then moves on to
 * login. Intent extras read in initData set the target app, the address, the port and which link
 * options exist. Wi-Fi, Bluetooth, GPS and permission callbacks update the wifiLinked and
 * bluetoothLinked flags and all lead into refreshConnectState, which writes a status line and sets
 * showWifi. The next button (toLogin) goes straight on for Bluetooth, or starts a connect through
 * the ConnectViewModel; for site-family apps other than the battery app, a good result is followed
 * by a certificate check in certHelper that may retry with the older CA setting before
 * goToNextActivity routes onward. Connect failures, certificate errors and the cipher-suite
 * failure each open their own dialog, and showingCertDialog stops later results from stacking
 * dialogs over the certificate dialog.
 */
package com.velrotia.app.login.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.startup.ConnParamMapper;

import app.login.databinding.ActivitySelectBluetoothWifiBinding;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.bean.ThirdAppInfo;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.helper.WifiHelper;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.phone.PhoneUtil;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.IpAddressSegmentBean;
import app.login.adapter.BluetoothManagerFunction;
import app.login.adapter.CertInfoFunction;
import app.login.adapter.CertItemFunction;
import app.login.adapter.ResponseDataFunction;
import app.login.adapter.ResponseMsgFunction;
import app.login.adapters.LoginViewModel;
import app.login.helper.CertConfigProvider;
import app.login.helper.HelpDialogFragment;
import app.login.helper.LoginHistoryUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.login.ui.login.CertExpireWarnDialog;
import com.velrotia.app.login.util.BluetoothManager;
import com.velrotia.app.login.util.GpsStateHelper;
import com.velrotia.app.login.util.LoginWifiHelper;
import app.common.viewmodel.ConnectViewModel;
import app.connect.callback.ConnectCallbackManager;
import app.log.AppLogger;
import app.monitor.model.ToolbarViewModel;
import app.network.WifiLinkUtils;
import com.velrotia.app.platform.common.BaseResponse;
import app.siteconfig.support.ConfigItemValueFunction;
import app.timepicker.PermissionReasonDialog;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;

import versioncheck.VersionChecker;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * 选择Wifi和蓝牙的页面
 */
@Router(path = "/login/SelectBluetoothWifiActivity")
public class SelectBluetoothWifiActivity extends MVVMBaseActivity<ConnectViewModel, ViewDataBinding>
        implements LoginWifiHelper.WifiStateListener, BluetoothManager.BluetoothListener,
        PermissionHelper.PermissionRequestCallback, ConnectCallbackManager.ConnectCallback {
    public static final String TAG = "SelectBluetoothWifiActivity";
    /**
     * Request code used for the fallback login activity and set on the app's activity info;
     * onActivityResult reacts only to this code.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Code sent with the fine-location request in initData; permissionGranted runs
     * initConnectState whatever code it receives.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x12;
    /**
     * Single-suite list put into the connect request only while useUnsafeCipherSuites is true;
     * otherwise null goes in its place.
     */
    public static final List<String> CIPHER_SUITES = Collections.singletonList("TLS_RSA_WITH_AES_128_GCM_SHA256");
    /**
     * File whose JSON text becomes the rightTopMenu bundle entry, only in the single live_c scene.
     */
    public static final String MENU_SITE_FILE = "login_menu_site.json";
    /**
     * Asset parsed into IpAddressSegmentBean by checkDevice21bVersion; its segment string is
     * matched against the gateway address.
     */
    public static final String IP_SEGMENT_FILE = "ip_address_segment_version.json";
    /**
     * When the SSID equals this text and fine location is not granted, updateWifiStatus shows the
     * unknown-SSID message but still treats Wi-Fi as the shown link.
     */
    public static final String UNKNOWN_SSID = "<unknown ssid>";
    /**
     * Created in the constructor. Its two LiveData results are observed in initObserver and drive
     * handleCheckCertResponse and handleOldCertResponse.
     */
    public final LoginViewModel certHelper;
    /**
     * Both helpers stay null when their key_enable_connected_* extra is false, so each use of them
     * is null-checked or wrapped in Optional.
     */
    public LoginWifiHelper wifiHelper;
    public BluetoothManager bluetoothManager;
    /**
     * Set in initData after the appId check; updateWifiStatus and hasBluetoothPermission use it
     * directly, so they rely on initData having reached that point.
     */
    public PermissionHelper permissionHelper;
    /**
     * Last view passed to toLogin, reused by addOverdueCertAndLogin to repeat the login after a
     * certificate is accepted.
     */
    public View nextView;
    public String appId;
    /**
     * Link flags that refreshConnectState reads together with selectWifi to pick the status to
     * show.
     */
    public boolean wifiLinked = false;
    public boolean bluetoothLinked = false;
    /**
     * True while the status reflects a Wi-Fi link: updateBluetoothStatus clears it on a shown
     * Bluetooth link and updateWifiStatus sets it again. toLogin, goToNextActivity,
     * checkDevice21bVersion and onActivityResult branch on it.
     */
    public boolean showWifi = true;
    /**
     * The link the user last chose to configure: toWifi sets it and toBluetooth clears it. It
     * decides which link refreshConnectState tries first.
     */
    public boolean selectWifi = true;
    /**
     * One-shot flag set when the login screen returns in Bluetooth mode, so the next
     * initConnectState keeps bluetoothLinked false instead of reading it again.
     */
    public boolean skipNextInit = false;
    /**
     * When true, buildConnectRequest attaches CIPHER_SUITES; allowUnsafeConnection sets it and the
     * dialog's base listener clears it.
     */
    public boolean useUnsafeCipherSuites;
    /**
     * Keeps to one certificate-expiry dialog and makes connect and cert results be dropped while
     * it is up; addOverdueCertAndLogin or setShowingCertDialog clears it.
     */
    public boolean showingCertDialog;
    public HelpDialogFragment helpDialog;
    public PermissionReasonDialog permissionDialog;
    /**
     * Load states pass through this lifecycle-bound helper, which then calls showLoadState.
     */
    public AntiJitterHelper<LoadState> antiJitterHelper;
    public int port;
    public String ip;
    /**
     * Integer.MIN_VALUE when the extra is absent, which matches none of the union-login values 1,
     * 3 or 4 in goToNextActivity.
     */
    public int connectType;
    public String userName;
    public String nextActivityId;
    public String flavorsName;

    public SelectBluetoothWifiActivity() {
        this.certHelper = new LoginViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_bluetoothwifi;
    }

    @Override
    public Class<ConnectViewModel> getDefaultVMClass() {
        return ConnectViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Menu clicks go to onHelpMenuClick, which reuses the help dialog created in
        // showHelpDialogIfNeeded.
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.wifi_bluetooth_title))
                .setMenuRes(R.menu.help).setEnabled(false).setMenuItemClickListener(this::onHelpMenuClick);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registers this activity so certificate errors during a connect arrive in onCertError.
        ConnectCallbackManager.getInstance().setConnectCallback(this);
        readFlavorsName();
        new GpsStateHelper().register(this, getLifecycle(), this::onGpsStateChanged);
        antiJitterHelper = new AntiJitterHelper<>(getLifecycle(), this::showLoadState);
        Intent intent = getIntent();
        // Without an intent, or later without an appId, the page cannot build a connect request,
        // so it closes.
        if (intent == null) {
            AppLogger.error(TAG, "initData intent is null");
            finish();
            return;
        }
        appId = intent.getStringExtra("appId");
        AppLogger.info(TAG, "initData mAppId= " + appId);
        if (StringUtils.isEmptySting(appId)) {
            AppLogger.error(TAG, "initData mAppId is null");
            finish();
            return;
        }
        // The help dialog key is built from appId, so this call must come after appId is read.
        showHelpDialogIfNeeded();
        permissionHelper = new PermissionHelper(new WeakReference<>(this), this);
        // The reason dialog is shown next to the system prompt and dismissed in
        // onRequestPermissionsResult; a grant then runs initConnectState.
        if (!permissionHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationPermissionDialog();
            permissionHelper.requestPermission(PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
        // Port defaults to 443 and ip may stay null; buildConnectRequest then falls back to the
        // gateway address.
        port = intent.getIntExtra("port", 443);
        ip = intent.getStringExtra("ip");
        connectType = intent.getIntExtra("connectType", Integer.MIN_VALUE);
        userName = intent.getStringExtra("userName");
        nextActivityId = intent.getStringExtra("nextActivityId");
        // need_app_select_and_history defaults to false; the two enable flags default to true and
        // also decide whether wifiHelper and bluetoothManager are created.
        boolean showAppSelectAndHistory = intent.getBooleanExtra("need_app_select_and_history", false);
        boolean enableWifi = intent.getBooleanExtra("key_enable_connected_wifi", true);
        boolean enableBluetooth = intent.getBooleanExtra("key_enable_connected_bluetooth", true);
        updateStatusViews(showAppSelectAndHistory, enableWifi, enableBluetooth);
        if (showAppSelectAndHistory) {
            // The update check runs only on the screen variant with app select and history.
            VersionChecker.checkUpdateIfDue(this, 259200000L, null);
        }
        initConnectHelpers(enableWifi, enableBluetooth);
    }

    /**
     * Route opened by toBluetooth; overridable.
     */
    public String getBluetoothRouterPath() {
        return "/uikit/SelectBluetoothActivity";
    }

    public void updateStatusViews(boolean visibility, boolean enableWifi, boolean enableBluetooth) {
        // Only this layout's generated binding class is updated; any other binding leaves the
        // views untouched.
        if (mDataBinding instanceof ActivitySelectBluetoothWifiBinding) {
            ActivitySelectBluetoothWifiBinding binding = (ActivitySelectBluetoothWifiBinding) mDataBinding;
            binding.setIncludeVisible(visibility);
            binding.setWifiVisible(enableWifi);
            binding.setBluetoothVisible(enableBluetooth);
        }
    }

    /**
     * Creates only the helpers whose link is enabled; the Wi-Fi helper is tied to the lifecycle
     * and both are released in onDestroy.
     */
    public final void initConnectHelpers(boolean enableWifi, boolean enableBluetooth) {
        if (enableWifi) {
            wifiHelper = new LoginWifiHelper(this, getLifecycle());
            wifiHelper.setWifiListener(this);
        }
        if (enableBluetooth) {
            bluetoothManager = new BluetoothManager(this);
            bluetoothManager.registerListener(this);
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Both views must exist in the layout, since findViewById results are used without a
        // check.
        findViewById(R.id.select_app).setOnClickListener(this::onSelectAppClick);
        findViewById(R.id.history_app).setOnClickListener(this::onHistoryClick);
    }

    @Override
    public void initObserver() {
        // connectResult carries the outcome of startConnect; the two cert observers carry
        // certHelper's first check and its retry.
        mViewModel.connectResult.observe(this, this::handleConnectResponse);
        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
        observeCheckCertResponse();
        observeOldCertResponse();
    }

    private void handleLoadState(LoadState loadState) {
        antiJitterHelper.sendData(loadState);
    }

    /**
     * Runs on the UI thread through onCertError. Only site-family apps get a dialog, and
     * showingCertDialog makes repeated errors in one attempt show it once; other apps only lose
     * the loading view.
     */
    public final void handleCertException(CertException certException) {
        dismissLoading();
        if (AppUtils.isSiteFamily()) {
            if (showingCertDialog) {
                return;
            }
            showingCertDialog = true;
            AppLogger.info(TAG, "connectCertException showConnectCertExpireDialog");
            showCertExpireDialog(certException);
        }
    }

    private void handleConnectResponse(BaseResponse connectResponse) {
        // A null response or a non-zero code counts as a failure.
        if (connectResponse == null || connectResponse.getCode() != 0) {
            dismissLoading();
            // The message is read as a numeric error code for the check below; empty when there is
            // no response.
            String msg = (String) Optional.ofNullable(connectResponse)
                    .map(new ResponseMsgFunction())
                    .orElse("");
            // Protocol string from the current connector's parameters, empty when there is no
            // connector.
            String protocol = (String) Optional.ofNullable(ServiceFacade.getConnector())
                    .map(new ConnParamMapper())
                    .map(new ConfigItemValueFunction())
                    .orElse("");
            boolean isSiteFamily = AppUtils.isSiteFamily();
            boolean isBin = protocol.toLowerCase(Locale.ENGLISH).contains("bin");
            AppLogger.info(TAG, "connectResponse, msg:",
                    ", protocol:", protocol,
                    ", mAppId:", appId,
                    ", isSite:", isSiteFamily,
                    ", isBin:", isBin + " mShowingCertDialog: " + showingCertDialog);
            // Example: a site-family app on a protocol containing bin whose msg parses to 197645
            // gets the cipher-suite dialog instead of the error dialog; a msg that fails to parse
            // becomes -1, the fallback passed to Kits.parseInt, and falls through.
            if (isSiteFamily && isBin && 197645 == Kits.parseInt(msg, -1)) {
                showUnsafeConnectionDialog();
                return;
            }
            // While the certificate dialog is up, it stays the only dialog.
            if (isSiteFamily && showingCertDialog) {
                return;
            }
            // The error text is the response data, or the generic connect-failed text when there
            // is no response.
            showErrorDialog((String) Optional.ofNullable(connectResponse)
                    .map(new ResponseDataFunction())
                    .orElse(getString(R.string.uikit_connect_failed)));
            return;
        }
        // 是站点并且不是电池app
        if (AppUtils.isSiteFamily() && !"live_c_li_battery".equals(appId)) {
            // checkCert shows loading; its outcome arrives later in handleCheckCertResponse, which
            // ends in goToNextActivity or in a retry.
            checkCert();
        } else {
            goToNextActivity();
        }
    }

    /**
     * Runs on every onResume. A device is flagged when the gateway address contains the asset's
     * segment string while showWifi is set; an empty segment matches any non-empty address,
     * because contains of an empty string is true.
     */
    public final void checkDevice21bVersion() {
        IpAddressSegmentBean segmentBean = JsonUtil.getDataFromAssetFile(IpAddressSegmentBean.class,
            IP_SEGMENT_FILE);
        if (segmentBean == null) {
            AppLogger.error(TAG, "checkDevice21bVersion segmentBean is empty.");
            return;
        }
        String ipAddress = wifiHelper == null ? "" : wifiHelper.getGatewayAddress();
        String ipAddressSegment = StringUtils.isEmptySting(segmentBean.getIpAddressSegment())
            ? "" : segmentBean.getIpAddressSegment();
        AppLogger.debug(TAG, "checkDevice21bVersion ipAddress = "
            + AppLogger.maskText(ipAddress) + " ipAddressSegment = " + ipAddressSegment);
        if (showWifi && !StringUtils.isEmptySting(ipAddress) && ipAddress.contains(ipAddressSegment)) {
            AppLogger.info(TAG, "checkDevice21bVersion current app connect device is 21b version.");
            ThirdAppInfo localApp = Kits.getThirdAppInfo(this, "com.live.station.mts.near.live.c");
            // Installed: offer to open the app; not installed: show an info dialog.
            if (localApp.isInstalled()) {
                showInstallAppDialog(localApp);
            } else {
                AppLogger.info(TAG, "checkDevice21bVersion user not install old app.");
                showNotInstalledDialog();
            }
        } else {
            AppLogger.info(TAG, "checkDevice21bVersion current app connect device is not 21b version.");
        }
    }

    public final void showInstallAppDialog(ThirdAppInfo thirdAppInfo) {
        // Confirm opens the installed app by package name through jumpToThirdApp; cancel just
        // closes.
        CommonDialog2.Builder dlg = new CommonDialog2.Builder();
        dlg.message = getString(R.string.login_install_live_c_app);
        dlg.leftButtonText = getString(R.string.uikit_cancel);
        dlg.rightButtonText = getString(R.string.login_confirm);
        dlg.confirmListener = () -> jumpToThirdApp(thirdAppInfo);
        dlg.build().show(getSupportFragmentManager(), "instaled app dialog");
    }

    public final void showNotInstalledDialog() {
        // Info-only dialog with a single confirm button.
        CommonDialog2.Builder dlg = new CommonDialog2.Builder();
        dlg.message = getString(R.string.login_not_install_live_c_app);
        dlg.rightButtonText = getString(R.string.login_confirm);
        dlg.hideLeftButton = true;
        dlg.build().show(getSupportFragmentManager(), "not instaled app dialog");
    }

    public final void jumpToThirdApp(ThirdAppInfo thirdAppInfo) {
        // 启动mts旧版程序
        Kits.jumpThirdPartApp(this, thirdAppInfo.getPackageName());
    }

    /**
     * The first check sets key_is_use_v2_ca to true in the content provider;
     * handleCheckCertResponse may set it to false for a retry. The result comes back through
     * getLoginCheckResultLive.
     */
    public final void checkCert() {
        AppLogger.info(TAG, "checkCert");
        showLoading();
        ContProviderUtils.put("key_is_use_v2_ca", Boolean.TRUE);
        certHelper.loginCheckCertificate();
    }

    public final void observeCheckCertResponse() {
        // Both cert observers must be registered before checkCert runs; initObserver does this.
        certHelper.getLoginCheckResultLive().observe(this, this::handleCheckCertResponse);
    }

    public final void observeOldCertResponse() {
        certHelper.getReCheckResultLive().observe(this, this::handleOldCertResponse);
    }

    /**
     * Result of the retry made with the v2 CA flag off. Any result continues to goToNextActivity,
     * except an HTTP-family protocol with msg -4, which shows a timeout toast and stays.
     */
    public final void handleOldCertResponse(BaseResponse connectResponse) {
        AppLogger.info(TAG, "initCheckOldCerResponse code "
                + connectResponse.getCode() + " " + connectResponse.getMsg());
        // Defaults to http when there is no connector, so the -4 check still applies; contains
        // also matches https.
        String protocol = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConfigItemValueFunction())
                .orElse("http");
        boolean isHttp = protocol.toLowerCase(Locale.ENGLISH).contains("http");
        AppLogger.info(TAG, "initCheckOldCerResponse isHttp: " + isHttp);
        if (isHttp && "-4".equals(connectResponse.getMsg())) {
            dismissLoading();
            AppToastUtils.show(getString(R.string.http_network_connection_timeout_again));
            return;
        }
        dismissLoading();
        goToNextActivity();
    }

    public final void handleCheckCertResponse(BaseResponse connectResponse) {
        AppLogger.info(TAG, "checkCert code "
                + connectResponse.getCode() + " " + connectResponse.getMsg());
        String protocol = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConfigItemValueFunction())
                .orElse("http");
        boolean isHttp = protocol.toLowerCase(Locale.ENGLISH).contains("http");
        AppLogger.info(TAG, "checkCert isHttp: " + isHttp + " mShowingCertDialog: " + showingCertDialog);
        // Results that arrive while the certificate dialog is up are dropped; the dialog's right
        // button restarts login through toLogin.
        if (showingCertDialog) {
            return;
        }
        if (isHttp && "-4".equals(connectResponse.getMsg())) {
            dismissLoading();
            AppToastUtils.show(getString(R.string.http_network_connection_timeout_again));
            return;
        }
        // Message 3002 or -5 leads to the older-CA path. Appending an empty string turns a null
        // msg into the text null, which matches neither. Example: a site-family app on https with
        // msg 3002 sets key_is_use_v2_ca to false and checks again with a fresh request, while on
        // a non-HTTP protocol the page goes straight on.
        if ("3002".equals(connectResponse.getMsg())
            || "-5".equals(connectResponse.getMsg() + "")) {
            boolean isSwitch = isHttp && AppUtils.isSiteFamily();
            AppLogger.info(TAG, "checkCert isSwitch: " + isSwitch);
            if (!isSwitch) {
                dismissLoading();
                goToNextActivity();
                return;
            }
            ContProviderUtils.put("key_is_use_v2_ca", Boolean.FALSE);
            certHelper.reCheckCertificateAsync(buildConnectRequest());
        } else {
            // Any other message counts as a passed check.
            dismissLoading();
            goToNextActivity();
        }
    }

    public final void readFlavorsName() {
        // Read from application meta-data; only logged in this class.
        flavorsName = Kits.getApplicationMetaData("flavorsName");
        AppLogger.info(TAG, "initData mFlavorsName: " + flavorsName);
    }

    /**
     * The address from the intent wins. Without one, the Wi-Fi helper's current IP is used, or an
     * empty address when there is no Wi-Fi helper.
     */
    public final ConnectParam buildConnectRequest() {
        // Always built with the Wi-Fi link type; the Bluetooth path in toLogin never builds a
        // request.
        ConnectParam.Builder builder = ConnectParam.newBuilder(ConnectParam.LinkType.LINK_WIFI);
        // The fallback is the Wi-Fi gateway address, and an ip from the intent that is empty but
        // not null is still used as given.
        builder.withAddress(ip != null ? ip : (wifiHelper == null ? "" : wifiHelper.getGatewayAddress()));
        builder.withPort(port);
        builder.withType(appId);
        builder.withUnsafeCipherSuites(useUnsafeCipherSuites ? CIPHER_SUITES : null);
        // Asks for the raw connect error only in the single live_c scene.
        builder.withReturnOriginConnError(isSingleLiveCScene());
        return builder.build();
    }

    public void goToNextActivity() {
        // Without a connector there is no session, so the status is refreshed and the error
        // dialog, whose confirm opens the profile page, is shown.
        if (ServiceFacade.getConnector() == null) {
            AppLogger.error(TAG, "Get service connector is null.");
            refreshConnectState();
            showErrorDialog(getString(R.string.uikit_connect_failed));
            return;
        }
        boolean showWifi = this.showWifi;
        // On Wi-Fi only connectType 1 counts as union login, on Bluetooth 3 or 4. Example:
        // Bluetooth with connectType 3 passes userName on, Wi-Fi with 3 passes an empty string.
        boolean isUnionLogin = showWifi ? Integer.valueOf(1).equals(connectType) :
                Integer.valueOf(4).equals(connectType) || Integer.valueOf(3).equals(connectType);
        Bundle bundle = new Bundle();
        bundle.putString("userName", isUnionLogin ? userName : "");
        if (isSingleLiveCScene()) {
            bundle.putString("rightTopMenu", FileUtils.getJsonFromFile(MENU_SITE_FILE));
        }
        // A missing activity info for nextActivityId gives null, which is still passed to
        // goToActivity.
        AppActivityInfo appActivityInfo = Optional.ofNullable(AppUtils.getInstance().getAppById(appId)
                .getActivityInfo(nextActivityId))
            .map(appActivityInfo1 -> buildActivityInfo(bundle, appActivityInfo1))
            .orElse(null);
        boolean goToPage = AppUtils.getInstance().goToActivity(this, appId, appActivityInfo);
        // When the app does not open a page itself, the login activity is started for a result
        // with the same bundle; onActivityResult handles its return.
        if (!goToPage) {
            RouterUtils.startActivityForResult(this, "/login/loginActivity", REQUEST_CODE, bundle);
        } else {
            // For the battery app only, the current connection parameters are saved to login
            // history after a successful jump; an empty ConnectParam is saved if the connector is
            // gone.
            if (TextUtils.equals(appId, "live_c_li_battery")) {
                ConnectParam connectParam = (ConnectParam) Optional.ofNullable(ServiceFacade.getConnector())
                    .map(new ConnParamMapper())
                    .orElse(ConnectParam.newBuilder().build());
                LoginHistoryUtils.saveLoginInfo(appId, connectParam, "");
            }
        }
    }

    public final boolean isSingleLiveCScene() {
        // True only for appId live_c when the app is not in mixed scenes.
        return "live_c".equals(appId) && !BaseActivity.checkAppInMixedScenes(
                this);
    }

    public static AppActivityInfo buildActivityInfo(Bundle bundle, AppActivityInfo appActivityInfo1) {
        // Sets the request code and bundle on the given info and returns the result of the chained
        // setters.
        return appActivityInfo1.setReqCode(REQUEST_CODE).setOwnBundle(bundle);
    }

    public final boolean onHelpMenuClick(MenuItem menuItem) {
        // Reopens the dialog created in showHelpDialogIfNeeded; returning true marks the click as
        // handled.
        showDialogFragment(helpDialog, HelpDialogFragment.class.getSimpleName());
        return true;
    }

    public final void showLocationPermissionDialog() {
        String tips = PermissionTipsUtil.getLocationPermissionDescription(this.appId);
        // Shown only when PermissionTipsUtil has a description for this appId.
        if (!TextUtils.isEmpty(tips)) {
            permissionDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_location_purpose_title),
                    tips);
            permissionDialog.show(getSupportFragmentManager(), "ACCESS_FINE_LOCATION");
        }
    }

    private void onSelectAppClick(View view) {
        navigateTo("/login/selectAppActivity");
    }

    private void onHistoryClick(View view) {
        navigateTo("/login/loginHistoryActivity");
    }

    public void navigateTo(String path) {
        // Starts the route with both flags set to true; overridable.
        RouterUtils.startActivity(path, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login screen's return in Bluetooth mode: Bluetooth is marked unlinked and
        // skipNextInit is set, so the initConnectState in the following onResume does not read the
        // link back from the manager.
        if (requestCode == REQUEST_CODE && !showWifi) {
            skipNextInit = true;
            bluetoothLinked = false;
            setConnectStatus(getString(R.string.select_wifi_bluetooth), false, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either helper may be null when its link was disabled or initData ended early.
        if (wifiHelper != null) {
            wifiHelper.release();
        }
        if (bluetoothManager != null) {
            bluetoothManager.unregisterListener();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The reason dialog is dismissed before the helper forwards the result, which may call
        // permissionGranted.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Wi-Fi availability is always read again. Bluetooth is read again only when skipNextInit is
     * not set: linked when the manager exists and BluetoothManagerFunction gives a non-null value,
     * and false without BLUETOOTH_CONNECT. The skip flag is used up once.
     */
    public final void initConnectState() {
        wifiLinked = Kits.isWifiAvailable();
        AppLogger.info(TAG, "Do init connect State, check wifi available, mIsWifiLinked = " + wifiLinked);
        if (!skipNextInit) {
            if (hasBluetoothPermission()) {
                bluetoothLinked = Optional.ofNullable(bluetoothManager)
                    .map(new BluetoothManagerFunction())
                    .isPresent();
            } else {
                bluetoothLinked = false;
            }
        } else {
            skipNextInit = false;
        }
        refreshConnectState();
    }

    public final void refreshConnectState() {
        AppLogger.info(TAG, "Do init connect State, Show connect state,"
                + " mSelectWifi = " + selectWifi
                + " mIsWifiLinked = " + wifiLinked
                + " mIsBluetoothLinked = " + bluetoothLinked);
        // The preferred link comes first: with selectWifi set a Wi-Fi link wins and Bluetooth is
        // shown otherwise, and with it cleared the reverse. Example: selectWifi false,
        // bluetoothLinked false, wifiLinked true shows the Wi-Fi status.
        if (selectWifi) {
            if (wifiLinked) {
                updateWifiStatus(true);
            } else {
                updateBluetoothStatus(bluetoothLinked);
            }
        } else if (bluetoothLinked) {
            updateBluetoothStatus(true);
        } else {
            updateWifiStatus(wifiLinked);
        }
    }

    /**
     * Update wifi status.
     *
     * @param linked True if linked.
     */
    public final void updateWifiStatus(boolean linked) {
        if (linked) {
            String ssid = WifiHelper.getInstance().getSSID();
            // On API level Q and above with GPS off, the GPS hint replaces the SSID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PhoneUtil.isGpsAvailable(this)) {
                setConnectStatus(getString(R.string.login_hint_gps_wifi_unavailable), false, true);
            } else if (StringUtils.isEmptySting(ssid)) {
                if (permissionHelper.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && permissionHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    setConnectStatus(getString(R.string.select_wifi_bluetooth), false, false);
                } else if (!permissionHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        || !permissionHelper.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    setConnectStatus(getString(R.string.login_connect_success_not_open_location), false, true);
                }
            } else if (!permissionHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && UNKNOWN_SSID.equals(ssid)) {
                showWifi = true;
                setConnectStatus(getString(R.string.unknown_ssid), true, true);
            } else if (permissionHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !UNKNOWN_SSID.equals(ssid)) {
                showWifi = true;
                // Quotes around the SSID are removed before display; example: "Lab" shows as Lab.
                setConnectStatus(
                    getString(R.string.connect_success) + getString(R.string.wifi_equipment)
                        + ssid.replace("\"", "").trim(), true, true);
            }
        } else {
            setConnectStatus(getString(R.string.select_wifi_bluetooth), false, true);
        }
    }

    /**
     * Update bluetooth status.
     *
     * @param available True if available.
     */
    public final void updateBluetoothStatus(boolean available) {
        // On API level S and above, an unavailable link returns at once without touching the
        // manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !available) {
            setConnectStatus(getString(R.string.select_wifi_bluetooth), false, false);
            return;
        }
        String bluetoothMacAddress = (String) Optional.ofNullable(bluetoothManager)
                .map(new BluetoothManagerFunction())
                .orElse(null);
        if (available) {
            AppLogger.info(TAG, "update current connected ble info");
            // When available, the shown value comes from the connector's certificate info chain
            // and is empty if any step yields nothing.
            bluetoothMacAddress = (String)
                    Optional.ofNullable(ServiceFacade.getConnector())
                            .map(new ConnParamMapper())
                            .map(new CertInfoFunction())
                            .map(new CertItemFunction())
                            .orElse("");
        }
        if (available && !StringUtils.isNullSting(bluetoothMacAddress)) {
            setConnectStatus(getString(R.string.connect_success) + getString(R.string.bluetooth_equipment)
                + bluetoothMacAddress, true, false);
            // A shown Bluetooth link switches toLogin to the direct goToNextActivity path.
            showWifi = false;
        } else {
            setConnectStatus(getString(R.string.select_wifi_bluetooth), false, false);
        }
    }

    @Override
    public void onWifiStateChanged(int wifiSwitch) {
        AppLogger.info(TAG, "On wifi status changed. wifiSwitch = " + wifiSwitch);
        // Only -2, -1 and 3 read Wi-Fi availability again; any other value marks Wi-Fi unlinked.
        if (wifiSwitch == -2
            || wifiSwitch == -1
            || wifiSwitch == 3) {
            wifiLinked = Kits.isWifiAvailable();
        } else {
            wifiLinked = false;
        }
        refreshConnectState();
    }

    @Override
    public void onFailure(int errorCode) {
        // Only logs; the link flags are left unchanged.
        AppLogger.info(TAG, "On wifi connected failed.");
    }

    @Override
    public void onConnected() {
        wifiLinked = true;
        AppLogger.info(TAG, "On wifi connected.");
        refreshConnectState();
    }

    public final void onGpsStateChanged(boolean enable) {
        // Refreshes only in Wi-Fi mode, where GPS affects the status text.
        if (selectWifi) {
            refreshConnectState();
        }
        AppLogger.info(TAG, "stateChange, enable is" + enable);
    }

    @Override
    public void onBluetoothStateChanged(int bluetoothStatus) {
        if (bluetoothManager == null) {
            AppLogger.error(TAG, "On Bluetooth status changed. BluetoothManager is null.");
            return;
        }
        // Linked only when the adapter reports STATE_ON and, with permission, the manager has a
        // connected device name.
        boolean bluetoothState = bluetoothStatus == BluetoothAdapter.STATE_ON;
        boolean deviceConnect = hasBluetoothPermission() && bluetoothManager.getConnectedDeviceName() != null;
        bluetoothLinked = bluetoothState && deviceConnect;
        refreshConnectState();
    }

    @Override
    public void onBluetoothConnected() {
        bluetoothLinked = true;
        AppLogger.error(TAG, "On Bluetooth connected.");
        refreshConnectState();
    }

    @Override
    public void onBluetoothDisconnected() {
        bluetoothLinked = false;
        AppLogger.error(TAG, "On Bluetooth disconnected.");
        refreshConnectState();
    }

    @Override
    public void permissionGranted(int requestCodes) {
        AppLogger.info(TAG, "Permission granted, Do init connect state.");
        initConnectState();
    }

    /**
     * 是否具有蓝牙权限
     *
     * @return 是否具有蓝牙权限
     */
    public final boolean hasBluetoothPermission() {
        // Below API level S there is no runtime BLUETOOTH_CONNECT permission, so it counts as
        // granted; from S on, the granted state decides.
        boolean bluetoothPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bluetoothPermission = permissionHelper.checkPermission(Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (!bluetoothPermission) {
            AppLogger.info(TAG, "can not get bluetooth res, plz confirm authorized BLUETOOTH_CONNECT.");
        }
        return bluetoothPermission;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears key_check_app_update_cer, then reads the links again and repeats the device check
        // each time the page returns, for example from the system Wi-Fi settings.
        SharedPreferencesUtils.getInstances().putBoolean("key_check_app_update_cer", false);
        AppLogger.info(TAG, "Do onResume method, Do init connect state.");
        initConnectState();
        checkDevice21bVersion();
    }

    /**
     * SetConnectStatus.
     *
     * @param status the value of status.
     * @param isShowWifi boolean
     * @param isShowBluetooth boolean
     */
    public void setConnectStatus(String status, boolean isShowWifi, boolean isShowBluetooth) {
        // Delegates to the overridable setStatusText.
        setStatusText(status, isShowWifi, isShowBluetooth);
    }

    public void setStatusText(String status, boolean isShowWifi, boolean isShowBluetooth) {
        // isShowWifi picks the color_00C72E resource, otherwise color_FF666666; isShowBluetooth is
        // not used here.
        if (mDataBinding instanceof ActivitySelectBluetoothWifiBinding) {
            ActivitySelectBluetoothWifiBinding viewBinding = (ActivitySelectBluetoothWifiBinding) mDataBinding;
            viewBinding.bluetoothWifiState.setText(status);
            if (isShowWifi) {
                viewBinding.bluetoothWifiState.setTextColor(getColor(R.color.color_00C72E));
            } else {
                viewBinding.bluetoothWifiState.setTextColor(getColor(R.color.color_FF666666));
            }
        }
    }

    /**
     * 跳转登录界面
     *
     * @param view View
     */
    public void toLogin(View view) {
        this.nextView = view;
        AppLogger.info(TAG, "User click next button. mShowWifi = ", showWifi,
                ", mUseUnsafeCipherSuites = " + useUnsafeCipherSuites);
        // Bluetooth mode skips connecting.
        if (!showWifi) {
            goToNextActivity();
        } else {
            boolean isWifiOpen = WifiLinkUtils.getInstance().isWifiEnabled();
            AppLogger.info(TAG, "toLogin isWifiOpen = " + isWifiOpen);
            // With Wi-Fi off, the system picker opens and nothing else happens; the next press
            // tries again.
            if (!isWifiOpen) {
                Kits.navigateToSystemWifiPick(this);
                return;
            }
            // Each new Wi-Fi login resets key_is_use_v2_ca to true before connecting.
            ContProviderUtils.put("key_is_use_v2_ca", Boolean.TRUE);
            loginWithRequest(buildConnectRequest());
        }
    }

    /**
     * 跳转蓝牙连接
     *
     * @param view View
     */
    public void toBluetooth(View view) {
        RouterUtils.startActivity(getBluetoothRouterPath());
        // Cleared after routing, so refreshConnectState prefers Bluetooth when the page resumes.
        selectWifi = false;
    }

    /**
     * 跳转wifi列表
     *
     * @param view View
     */
    public void toWifi(View view) {
        try {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            // selectWifi changes only if the settings screen could be opened.
            selectWifi = true;
        } catch (ActivityNotFoundException ex) {
            AppLogger.error(TAG, "turn to select wifi failed.");
        }
    }

    public void startProfileDetail(@NonNull Bundle intent) {
        // Used by openLoginPage, which opens this profile route rather than the login route.
        RouterUtils.startActivity("/profile/ProfileDetailActivity", intent);
    }

    public void openLoginPage(String password) {
        // is_from_login is set and the password goes under PARAM_KEY_6; loginWithoutPassword
        // passes an empty one.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_login", true);
        bundle.putString("PARAM_KEY", appId);
        bundle.putString("PARAM_KEY_6", password);
        startProfileDetail(bundle);
    }

    public void setShowingCertDialog(boolean isShowing) {
        showingCertDialog = isShowing;
    }

    public final void addOverdueCertAndLogin(CertException certException) {
        // Runs from the expiry dialog's right button: clears the guard, stores the exception's
        // certificate in the overdue directory, then repeats toLogin with the view from the last
        // click.
        showingCertDialog = false;
        AppLogger.info(TAG, "showConnectCertExpireDialog addCertToPath res "
            + FileUtils.addCertToPath(certException.getCertBean(), CrlUtil.getOverdueDir()));
        toLogin(nextView);
    }

    public void loginWithRequest(ConnectParam connectParam) {
        // The result arrives through connectResult, observed in initObserver.
        mViewModel.startConnect(connectParam);
    }

    // 以页面根视图重新走登录流程
    public void retryLogin() {
        if (mDataBinding instanceof ActivitySelectBluetoothWifiBinding) {
            // Does nothing unless the binding is this layout's class.
            toLogin(((ActivitySelectBluetoothWifiBinding) mDataBinding).getRoot());
        }
    }

    public void showHelpDialogIfNeeded() {
        // The key is appId followed by helpWifiIsAgree; example: appId live_c reads
        // live_chelpWifiIsAgree.
        String helpWifiIsAgree = new StringBuilder().append(appId).append("helpWifiIsAgree").toString();
        boolean isAgree = SharedPreferencesUtils.getInstances().getBoolean(helpWifiIsAgree, false);
        // Created whether or not it is shown, so the help menu can open it later.
        helpDialog = new HelpDialogFragment();
        helpDialog.setAppId(appId);
        if (!isAgree) {
            showDialogFragment(helpDialog, HelpDialogFragment.class.getSimpleName());
        }
    }

    public void showErrorDialog(String msg) {
        CommonDialog2 dialog =  createMessageDialog(msg);
        // Confirm opens the profile page with an empty password; loading is dismissed after the
        // dialog is shown.
        dialog.setConfirmListener(this::loginWithoutPassword);
        showDialogFragment(dialog, TAG);
        dismissLoading();
    }

    @NonNull
    public CommonDialog2 createMessageDialog(String msg) {
        return new CommonDialog2(msg, getString(R.string.view_detail));
    }

    public void showCertExpireDialog(CertException certException) {
        // A null exception clears the guard set in handleCertException, so a later error can show
        // the dialog again.
        if (certException == null) {
            showingCertDialog = false;
            AppLogger.error(TAG, "showConnectCertExpireDialog certException is null");
            return;
        }
        CertStyle style = new CertStyle();
        style.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        CertExpireWarnDialog dialog =
            CertExpireWarnDialog.newInstance2(certException, CertConfigProvider.createCertConfig(), style);
        // Back or outside touch cannot dismiss it; the right button continues the login.
        dialog.setCancelable(false);
        dialog.setRightListener(() -> addOverdueCertAndLogin(certException));
        showDialogFragment(dialog, "certExpire");
    }

    public final void loginWithoutPassword() {
        openLoginPage("");
    }

    public final void openSystemWifiPicker() {
        Kits.navigateToSystemWifiPick(this);
    }

    public void setUseUnsafeCipherSuites(boolean isUseUnsafeCipherSuites) {
        useUnsafeCipherSuites = isUseUnsafeCipherSuites;
    }

    @Override
    public void onCertError(CertException certException) {
        AppLogger.info(TAG, "connectCertException certException: " + certException.getErrorCode()
                + " " + Thread.currentThread().getName());
        // Hops to the UI thread before handling; the log records the calling thread.
        runOnUiThread(() -> handleCertException(certException));
    }

    public final void showLoadState(LoadState loadState) {
        // Any state other than LOADING hides the loading view.
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    public final void disableUnsafeCipherSuites() {
        // Base listener of the cipher-suite dialog, which turns the flag off again.
        setUseUnsafeCipherSuites(false);
    }

    public final void allowUnsafeConnection() {
        // Turns on the cipher-suite list and repeats the login from the page's root view.
        setUseUnsafeCipherSuites(true);
        retryLogin();
    }

    public void showUnsafeConnectionDialog() {
        // Shown from handleConnectResponse for the 197645 case: continuing retries with
        // CIPHER_SUITES, while the base listener clears the flag.
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = getString(R.string.login_link_fail_ssl_iot_tips);
        builder.rightButtonText = getString(R.string.login_continue);
        builder.confirmListener = this::allowUnsafeConnection;
        builder.baseListener = this::disableUnsafeCipherSuites;
        showDialogFragment(builder.build(), "showUnsafeConnectionDialog");
    }
}
