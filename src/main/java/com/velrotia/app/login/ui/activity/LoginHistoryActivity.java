/*
 * Shows the saved login history as a list and lets the user reconnect and log in again from one
 * entry. Each resume reloads the history, drops any existing connection and clears the facade's
 * stored state, and an empty history sends the user to app selection instead. A click stores the
 * entry in selectedHistory, checks Wi-Fi for Wi-Fi apps, and then either routes straight to the
 * app's login page or starts a connection through ConnectViewModel. The connect result feeds
 * onUserInfoResponse, which starts the login, and the login result feeds onLoginResponse, which
 * saves the history and routes through loginToApp to a page configured by the app, or to fixed
 * fallback paths.
 */
package com.velrotia.app.login.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.login.CommandCodes;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.helper.WifiHelper;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.SeverInfoBean;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.login.ui.CertRelatedActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.platform.usermanager.bean.NetConnectedInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import app.login.helper.LoginHistoryUtils;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

import app.login.adapters.LoginViewModel;

import app.common.viewmodel.ConnectViewModel;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

/**
 * 登录历史界面
 */
@Router(path = "/login/loginHistoryActivity")
public class LoginHistoryActivity extends CertRelatedActivity<LoginViewModel, ViewDataBinding> {
    public static final String LOG_TAG = "LoginHistoryActivity";
    public static final String HISTORY_ACTIVITY_ID = "loginHistoryActivity";
    /**
     * Mode passed to connectWithTimeout when a certificate issue is resolved for the two special
     * app ids, or when nothing is selected.
     */
    public static final int CONNECT_MODE = 6;
    /**
     * Entry the user last tapped; onHistoryItemClick sets it, and the connect, login and routing
     * callbacks read it, so it must be set before those callbacks fire.
     */
    public LoginHistoryBean selectedHistory;
    public SimpleListAdapter<LoginHistoryBean> historyAdapter;
    public ConnectViewModel appViewModel;

    /**
     * 跳转到 profile Detail 页面
     */
    public static void navigateToProfileFromLogin() {
        startProfileDetail();
    }

    /**
     * Any state other than LOADING hides the spinner, so an error or finished state both dismiss
     * it.
     */
    private void handleLoadState(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    public static void startProfileDetail() {
        Bundle bundle = new Bundle();
        // Tells the profile page it was opened from the login flow; used as the help action of the
        // connect-failure dialog.
        bundle.putBoolean("is_from_login", true);
        RouterUtils.startActivity("/profile/ProfileDetailActivity", bundle);
    }

    /**
     * Static bridge used by the cert-error observer in initObserver to show the base class's
     * warning dialog.
     */
    public static void handleCertException(LoginHistoryActivity activity, CertException certError) {
        activity.showCertWarnDialog(certError);
    }

    @Override
    public void onCertHandled(boolean connect) {
        // With no selection, or for the ups_machine and smart_li app ids, the connection resumes
        // through connectWithTimeout with CONNECT_MODE; every other app uses connect2.
        if (selectedHistory == null || "ups_machine".equals(selectedHistory.getAppId())
            || "smart_li".equals(selectedHistory.getAppId())) {
            appViewModel.connectWithTimeout(CONNECT_MODE);
            return;
        }
        appViewModel.connect2();
    }

    public void loginWithHistory(LoginHistoryBean loginHistory) {
        // The old connection is dropped first so the new parameters replace it; the outcome comes
        // back through connectResult into onUserInfoResponse.
        showLoading();
        appViewModel.disconnect();
        ConnectParam.Builder builder = ConnectParam.newBuilder();
        builder.withAddress(loginHistory.getIp());
        builder.withPort(loginHistory.getPort());
        // The history's group name becomes the org name and its app id the connection type.
        builder.withOrgName(loginHistory.getGroupName());
        builder.withType(loginHistory.getAppId());
        ConnectParam param = builder.build();
        appViewModel.startConnect(param);
    }

    public SimpleListAdapter<LoginHistoryBean> createHistoryAdapter() {
        return new SimpleListAdapter<LoginHistoryBean>(R.layout.item_login_history) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                LoginHistoryBean item = getItem(position);
                // Rows whose layout lacks the connect_type view skip the icon; otherwise every row
                // gets the same icon from getWifiIconRes, which subclasses may override.
                ImageView wifiType = holder.itemView.findViewById(R.id.connect_type);
                if (wifiType != null) {
                    wifiType.setImageResource(getWifiIconRes());
                }
                holder.getBinding().setVariable(CommandCodes.ITEM_VARIABLE_ID, item);
                // Clicks are debounced so a double tap does not start two connection attempts for
                // the same entry.
                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        onHistoryItemClick(item);
                    }
                });
            }
        };
    }

    /**
     * 获取登录的路径
     */
    public String getLoginActivityPath() {
        return "/login/loginActivity";
    }

    /**
     * 获取首页的路径
     */
    public String getMainActivityPath() {
        return "/app/mainActivity";
    }

    /**
     * 应用界面路径
     */
    public String getSelectAppActivityPath() {
        return "/login/selectAppActivity";
    }

    public final void goToAppActivity(boolean b, Bundle bundle) {
        // Fallback route used when the app has no configured history target: success opens the
        // main path with the fixed intent flag, failure opens the login path with no flag set,
        // both carrying the given bundle.
        String appId = this.selectedHistory.getAppId();
        AppActivityInfo appActivityInfo = new AppActivityInfo();
        appActivityInfo.setOwnBundle(bundle);
        if (b) {
            appActivityInfo.setIntentFlag(268468224);
            appActivityInfo.setUrl(getMainActivityPath());
        } else {
            appActivityInfo.setUrl(getLoginActivityPath());
        }
        AppUtils.getInstance().goToActivity(this, appId, appActivityInfo);
    }

    /**
     * 登录APP
     *
     * @param status 登录状态
     */
    public void loginToApp(boolean status) {
        // The bundle always holds appId; on failure it also carries groupName, userName and an
        // addresses JSON list with one server, its port turned into a string (port 8443 becomes
        // "8443"), so the login page can be prefilled.
        AppInfo appById = AppUtils.getInstance().getAppById(selectedHistory.getAppId());
        Bundle flagBundle = new Bundle();
        flagBundle.putString("appId", selectedHistory.getAppId());
        if (!status) {
            flagBundle.putString("groupName", selectedHistory.getGroupName());
            SeverInfoBean severInfoBean = new SeverInfoBean();
            severInfoBean.setIp(selectedHistory.getIp());
            severInfoBean.setPort("" + selectedHistory.getPort());
            flagBundle.putString("addresses", JsonUtil.objectToJson(Collections.singletonList(severInfoBean)));
            flagBundle.putString("userName", selectedHistory.getUser());
        }
        // The app's entry under HISTORY_ACTIVITY_ID holds bundle args naming the succeedActivityId
        // and failedActivityId pages to open.
        AppActivityInfo activityInfo = appById.getActivityInfo(HISTORY_ACTIVITY_ID);
        if (activityInfo != null) {
            BaseBundle bundleArgs = activityInfo.getBundleArgs();
            AppActivityInfo historyAppActivityInfo;
            Integer flag;
            if (status) {
                historyAppActivityInfo = appById.getActivityInfo(bundleArgs.getString("succeedActivityId"));
                // Success always uses the fixed flag; failure reuses the target page's own flag,
                // or null when no such page is configured.
                flag = 268468224;
            } else {
                historyAppActivityInfo = appById.getActivityInfo(bundleArgs.getString("failedActivityId"));
                Optional<AppActivityInfo> activityInfoOptional = Optional.ofNullable(historyAppActivityInfo);
                flag = activityInfoOptional.map(AppActivityInfo::getIntentFlag).orElse(null);
            }
            if (historyAppActivityInfo != null) {
                historyAppActivityInfo.setOwnBundle(flagBundle);
                historyAppActivityInfo.setIntentFlag(flag);
            }
            // If the configured page cannot be opened, routing falls back to goToAppActivity with
            // the same bundle and status.
            if (!AppUtils.getInstance().goToActivity(this, appById.getAppId(), historyAppActivityInfo)) {
                this.goToAppActivity(status, flagBundle);
            }
        } else {
            this.goToAppActivity(status, flagBundle);
        }
    }

    public final void routeWithAppId(String appId) {
        // Opens the login page with only the app id and user name, without server address or
        // group.
        Bundle flagBundle = new Bundle();
        flagBundle.putString("appId", appId);
        flagBundle.putString("userName", selectedHistory.getUser());
        startLoginActivity(flagBundle);
    }

    public boolean isUpsOrSmartLi() {
        // Reads the inherited mAppId, not selectedHistory.
        return "ups_machine".equals(mAppId) || "smart_li".equals(mAppId);
    }

    /**
     * 开启登录界面
     *
     * @param flagBundle 参数
     */
    public void startLoginActivity(Bundle flagBundle) {
        RouterUtils.startActivity("/login/loginActivity", flagBundle);
    }

    /**
     * 跳到选择应用界面
     */
    public void openSelectApp() {
        // Passes two true flags to RouterUtils in addition to the selection path.
        RouterUtils.startActivity(getSelectAppActivityPath(), true, true);
    }

    /**
     * 点击历史记录时的回调，分析环境后进行登录
     *
     * @param history 历史记录
     */
    public void onHistoryItemClick(LoginHistoryBean history) {
        // Non-Wi-Fi apps skip every Wi-Fi check. For Wi-Fi apps a reconnect to the saved network
        // is requested first, then the click stops with a toast if Wi-Fi is off, or with the
        // mismatch dialog if the current SSID differs from the saved connect name.
        selectedHistory = history;

        // 非WIFI应用的处理逻辑
        if (!AppUtils.getInstance().isWifiApp(selectedHistory.getAppId())) {
            connectAndLogin(selectedHistory);
            return;
        }

        // 无线连接处理逻辑
        Optional.ofNullable(selectedHistory.getNetConnectedInfo()).ifPresent(this::connectWifiForApp);
        if (!WifiHelper.getInstance().isWifiEnabled()) {
            ToastUtils.show(R.string.enable_wlan);
            return;
        }

        if (selectedHistory.getNetConnectedInfo() != null
            && !selectedHistory.getNetConnectedInfo().getConnectName().equals(WifiHelper.getInstance().getSSID())) {
            // WIFI不匹配
            showWlanCheckDialog();
            return;
        }
        // Reached only when Wi-Fi is on and either no network info is saved or the SSID matches.
        connectAndLogin(selectedHistory);
    }

    public final void connectAndLogin(LoginHistoryBean toBeConnect) {
        // WIFI有效性检查提示
        if (selectedHistory.getNetConnectedInfo() != null
            && selectedHistory.getNetConnectedInfo().getConnectType() == 1) {
            String msg = null;
            // 未使能wifi
            if (!WifiHelper.getInstance().isWifiEnabled()) {
                msg = getString(R.string.enable_wlan);
            } else if (!selectedHistory.getNetConnectedInfo()
                .getConnectName()
                .equals(WifiHelper.getInstance().getSSID())) {
                // WIFI不匹配
                msg = getString(R.string.check_wlan);
            }
            if (!TextUtils.isEmpty(msg)) {
                showWlanPrompt(msg, toBeConnect);
                return;
            }
        }

        NetConnectedInfo netConnectedInfo = toBeConnect.getNetConnectedInfo();
        // Connect types 3 and 4 skip connecting and go straight to the failure route, which opens
        // the app's login page prefilled with the saved address; every other type connects with
        // the saved parameters.
        if (netConnectedInfo != null
            && (netConnectedInfo.getConnectType() == 3
            || netConnectedInfo.getConnectType() == 4)) {
            loginToApp(false);
        } else {
            loginWithHistory(toBeConnect);
        }
    }

    public final void connectWifiForApp(NetConnectedInfo netConnectedInfo) {
        // Only connect type 1 on a Wi-Fi app triggers a scan and then an update with the saved
        // name and address.
        if (netConnectedInfo.getConnectType() != 1) {
            return;
        }
        if (AppUtils.getInstance().isWifiApp(selectedHistory.getAppId())) {
            WifiHelper.getInstance().scanWifi();
            WifiHelper.getInstance().updateWifi(netConnectedInfo.getName(), netConnectedInfo.getAddress());
        }
    }

    public final void onLoginResponse(BaseResponse response) {
        // A null response counts as a failed login.
        boolean isLoginSuccess = response != null && response.isSuccess();
        AppLogger.info(LOG_TAG, "getLoginResponse succeed= " + isLoginSuccess);
        if (isLoginSuccess) {
            String appId = this.selectedHistory.getAppId();
            // The saved record uses the connector's live parameters; with no connector an empty
            // built parameter set is saved with the app id and user.
            Optional<ConnectParam> currentConnectParamOp = Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getConnParam());
            LoginHistoryUtils.saveLoginInfo(appId,
                currentConnectParamOp.orElse(ConnectParam.newBuilder().build()),
                this.selectedHistory.getUser());
        }
        // 由登录成功失败决定跳转的界面
        loginToApp(isLoginSuccess);
    }

    public final void onUserInfoResponse(BaseResponse response) {
        // On a successful connect the two special app ids go to the plain login page and hide
        // loading here; other apps start the login with the history's user name, an empty second
        // argument and this device's client id.
        if (response.isSuccess()) {
            if ("ups_machine".equals(selectedHistory.getAppId()) || "smart_li".equals(selectedHistory.getAppId())) {
                routeWithAppId(selectedHistory.getAppId());
                dismissLoading();
                return;
            }
            UserParam userParam = new UserParam(selectedHistory.getUser(), "");
            userParam.setAppClientId(DeviceUtils.getClientId());
            mViewModel.loginAction(userParam);
        } else {
            // A failed connect shows the server's message with a help button that opens the
            // profile detail page, then hides loading.
            CommonDialog2 dialog = new CommonDialog2(response.getMsg(), getString(R.string.help));
            dialog.confirmListener = LoginHistoryActivity::navigateToProfileFromLogin;
            showDialogFragment(dialog, LOG_TAG);
            dismissLoading();
        }
    }

    @Override
    public Class<LoginViewModel> getDefaultVMClass() {
        return LoginViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_app;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The toolbar's menu item opens app selection.
        return ToolbarViewModel.fromActivity(this)
            .setTitle(getString(R.string.histrot_app_info))
            .setEnabled(false)
            .setMenuRes(R.menu.new_app)
            .setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener() {
                @Override
                public boolean onItemSelected(MenuItem item) {
                    // 跳转到App选择界面
                    openSelectApp();
                    return true;
                }
            })
            .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_f4f7ff);
    }

    /**
     * Confirm action of the Wi-Fi mismatch dialog: routes to the app's login page with the saved
     * address instead of connecting.
     */
    public final void loginWithFallback() {
        loginToApp(false);
    }

    public final void retryLoginWithHistory(LoginHistoryBean selectedHistory) {
        loginWithHistory(selectedHistory);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(LOG_TAG, "cycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        // appViewModel must already be assigned by initViewModel before this runs, or the
        // connectResult line fails.
        mViewModel.getLoginResult().observe(this, this::onLoginResponse);
        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
        appViewModel.connectResult.observe(this, this::onUserInfoResponse);
        mViewModel.getCertError().observe(this, error -> handleCertException(this, error));
    }

    @Override
    public void initView() {
        RecyclerView rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyAdapter = createHistoryAdapter();
        rvHistory.setAdapter(historyAdapter);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // A second view model handles the connection while the default LoginViewModel handles the
        // login itself.
        appViewModel = createViewModel(ConnectViewModel.class);
    }

    public final void openWifiSettings() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * 获取wifi图标
     *
     * @return wifi图标id
     */
    public int getWifiIconRes() {
        return R.drawable.icon_wifi_light;
    }

    /**
     * 显示WIFI不匹配弹窗提示
     */
    public void showWlanCheckDialog() {
        // The tip text depends on mAppId being one of the two special app ids.
        String tips = getString(isUpsOrSmartLi() ? R.string.uikit_check_wlan : R.string.check_wlan);
        CommonDialog2 dialog2 = new CommonDialog2(tips, getString(R.string.uikit_ok));
        dialog2.confirmListener = this::loginWithFallback;
        showDialogFragment(dialog2, LOG_TAG);
    }

    /**
     * 显示wifi提示，并提供跳转到wifi设置功能
     *
     * @param msg     提示语
     * @param history 当前历史记录
     */
    public void showWlanPrompt(String msg, final LoginHistoryBean history) {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = msg;
        builder.leftButtonText = getString(R.string.login_continue);
        // The left button keeps trying with the saved history; the right button opens the system
        // Wi-Fi settings.
        builder.cancelListener = () -> loginWithHistory(history);
        builder.rightButtonText = getString(R.string.uikit_go_settings);
        builder.confirmListener = this::openWifiSettings;
        DialogFragment loginPolicyDialog = builder.build();
        showDialogFragment(loginPolicyDialog, LOG_TAG);
        // Outside-touch dismissal is set only when the fragment has already created its dialog.
        if (loginPolicyDialog.getDialog() != null) {
            // 点击对话框外关闭
            loginPolicyDialog.getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on every resume so entries saved by a recent login appear.
        List<LoginHistoryBean> historyList = LoginHistoryUtils.loadLoginHistory();
        historyAdapter.updateData(historyList);
        // Dropping the connection and clearing stored facade state here means each selection
        // starts a fresh connection.
        appViewModel.disconnect();
        ServiceFacade.clearStored();

        // 当历史登录记录为空时，进入选择应用界面
        if (CollectionUtil.isEmpty(historyList)) {
            // With no history the list would be empty, so the user goes to app selection and this
            // page closes.
            RouterUtils.startActivity(getSelectAppActivityPath());
            finish();
        }
    }
}
