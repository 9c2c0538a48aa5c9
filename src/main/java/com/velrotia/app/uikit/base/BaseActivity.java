/*
 * Base activity for the UI layer. It builds each screen's content, optionally wrapped in a toolbar
 * layout, and applies a theme shared by the whole process. It also reacts to connection, session
 * and Wi-Fi messages from MessageHolder by showing dialogs, reconnecting, logging in again or
 * logging out. onCreate runs a fixed sequence: restore saved state, set orientation and window,
 * set the content view, run the subclass hooks, then subscribe to message types. Static helpers
 * pick the page to open after a disconnect from the connection type and the mixed-scene feature
 * flag. onPause and onResume cache and compare the Wi-Fi BSSID to detect a switch, and the
 * instance bundle carries the connector state for one package and two app ids.
 */
package com.velrotia.app.uikit.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.startup.DefaultObserverSubscriber;

import app.connect.ConnectParam;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import app.uikit.databinding.BaseMainLayoutBinding;

import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.helper.BroadcastHelper;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.DialogUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StatusBarUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.rennorel.bean.ApplicationBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IBaseActivity;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.helper.SystemLanguageChangeReceiver;
import com.velrotia.app.uikit.helper.TimeOutHelper;
import com.velrotia.app.uikit.util.FragmentTransactionUtil;
import com.velrotia.app.uikit.util.ResourceChangeDispatcher;
import com.velrotia.app.uikit.util.SessionUtils;
import com.velrotia.app.uikit.views.CommonDialog2;

import io.reactivex.rxjava3.core.Observable;

import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import app.usermanager.api.UserApi;

import app.iot.signal.ReconnectManager;

import app.monitor.model.LoadingDialogFragment;
import app.monitor.model.ToolbarViewModel;

import app.bin.ProvisionStoreImpl;

import app.network.WifiLinkUtils;

import app.log.AppLogger;
import app.rennorel.RennoRelApi;
import app.dialog2.TextContentDialog;
import socket.HeartbeatChecker;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * UI层通用Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {
    /**
     * Asset config read by jumpToUpsSmartLiSelectWifiActivity to find the UPS app's start activity
     * when the anti-hill feature is off.
     */
    private static final String APPS_APP_UPS_JSON = "apps/app_ups.json";

    /**
     * Bundle key for the current application: saveServiceConnector writes it, and
     * restoreServiceConnector reads it back to unsubscribe that application.
     */
    private static final String KEY_APPLICATION_BEAN = "application_bean";
    private static final String TAG = "BaseActivity";
    /**
     * Asset config read by jumpToiPowerMIntermediateActivity, which is used when the connected
     * device SMU type is "12".
     */
    private static final String APP_SITE_POWER_M_JSON = "apps/app_ipower_m_site.json";
    // 无法获取当前wifi的bssid时返回的占位MAC
    private static final String LOCATION_UNAVAILABLE_MAC = "02:00:00:00:00:00";
    private static final String KEY_THEME = "theme";
    /**
     * Keys for the primary and parallel connector types and params. All four are written in
     * saveServiceConnector, and each pair is read only when restoreServiceConnector finds that
     * connector missing.
     */
    private static final String KEY_SERVICE_CONNECTOR_TYPE = "service_connector_type";
    private static final String KEY_SERVICE_CONNECTOR_PARAM = "service_connector_param";
    private static final String KEY_PARALLEL_SERVICE_CONNECTOR_TYPE = "parallel_service_connector_type";
    private static final String KEY_PARALLEL_SERVICE_CONNECTOR_PARAM = "parallel_service_connector_param";
    /**
     * Theme applied by initWindow to every activity built on this class. Being static, one
     * setUniqueTheme call affects all later activities. It is saved in and read back from each
     * instance bundle so it survives a process restart. A value of 0 keeps the activity's own
     * theme.
     */
    private static int sTheme;
    /**
     * Value sTheme had before the last setUniqueTheme call, giving restoreUniqueTheme exactly one
     * level to go back to.
     */
    private static int sLastTheme;
    private static final String KEY_APP_ID = "app_id";
    /**
     * Login timeout in seconds used by reconnectSuccessAndLogin; it drops to 10 when
     * ReconnectManager reconnection is enabled.
     */
    private static final int RECONNECT_TIMEOUT_TIME = 30;
    private static final int TYPE_USER_LOGOUT = 2;

    /**
     * Single loading dialog, created lazily by showLoading and reused for every later call;
     * dismissLoading and onDestroy act on it only once it has been added.
     */
    protected LoadingDialogFragment mLoadingFragment;
    /**
     * App id of this screen, taken from the "appId" intent extra or from the connector's param
     * type (see getAppId) and kept in the instance bundle. It decides which app logout and
     * reStartApp end, and whether connector state is saved.
     */
    protected String mAppId;
    /**
     * When true, the next showLogoutDialog call shows nothing and sets isNeedShowDisconnectDialog
     * instead, so the dialog can be shown later through checkNeedShowLogoutDialog.
     */
    protected boolean isNeedDelayShowDisconnectDialog = false;
    protected boolean isNeedShowDisconnectDialog = false;
    /**
     * Set by addObserver. Once true, observeMsgType returns without subscribing, so a screen that
     * adds a lifecycle observer before the end of onCreate receives no message types here.
     */
    protected boolean loginFlag = false;
    /**
     * View passed to setContentView: the inflated content itself, or the toolbar layout wrapping
     * it when getToolBarInfo returns a model.
     */
    protected View mRootView = null;

    /**
     * Created in onCreate; dispatchTouchEvent updates its last-active time on every touch.
     */
    private TimeOutHelper mTimeOutHelper;

    /**
     * Root of the toolbar binding, set only by initTitleBar; it stays null on screens without
     * toolbar info.
     */
    protected View toolbarView;

    /**
     * 缓存已连接的wifi，以确定wifi是否切换了
     */
    private String mConnectedWifiName;
    /**
     * BSSID cached in onPause and compared in onResume to detect a Wi-Fi switch while the page was
     * in the background. It is null until the first pause that sees a real BSSID.
     */
    private String mConnectedWifiBssid;

    /**
     * Whether this page handles the SESSION_EXPIRE and TIME_EXPIRE messages; changed through
     * setHandleSessionBroadCast and read in observeMsgType.
     */
    private boolean mHandleSessionBroadcast = true;
    /**
     * Binding of the base layout that holds the toolbar and the content frame. It is null unless
     * initTitleBar ran, and then toolBarMenuItemAdded and removeToolBarMenuItem only log an error.
     */
    private BaseMainLayoutBinding mBaseDataBinding;
    private SystemLanguageChangeReceiver mSystemLanguageChangeReceiver;
    /**
     * Theme version read from the themeVersionCode attribute by resolveThemeInfo; isThemeUx2
     * compares it with theme_version_code_2. It stays 0 until resolveThemeInfo runs.
     */
    private int mThemeVersionCode;
    /**
     * Per observer class, how many instances addObserver has added to the lifecycle; it caps
     * repeated registrations.
     */
    private final HashMap<Class, Integer> observerMap = new HashMap<>();

    public static void startLoginActivity() {
        // Opens the login route in a new task that clears the existing one, so the whole back
        // stack is dropped. Being static, it can serve as a dialog confirm callback with no
        // instance.
        RouterUtils.startActivity("/galroren/DpLoginActivity",
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private static String getCurrentDeviceSmuType() {
        // Reads the connected device type from the connector's support feature, giving "" when the
        // connector, the feature or the type is null.
        String deviceSmuType = Optional.ofNullable(ServiceFacade.getConnector())
            .map(ServiceConnector::getSupportFeature)
            .map(SupportFeature::getConnDeviceType)
            .orElse("");
        AppLogger.info(TAG, "getCurrentDeviceSmuType smuType = " + deviceSmuType);
        return deviceSmuType;
    }

    /**
     * 检查是否处于混合场景
     *
     * @param activity 当前activity
     * @return true 包含
     */
    public static boolean checkAppInMixedScenes(Activity activity) {
        return checkAppInMixedScenesOrBroadcast(activity, false);
    }

    /**
     * 检查是否处于混合场景，是则结束混合场景并发送广播
     *
     * @param activity 当前activity
     * @return true 包含
     */
    public static boolean checkAppInMixedScenesAndBroadcast(Activity activity) {
        return checkAppInMixedScenesOrBroadcast(activity, true);
    }

    /**
     * 检查是否处于混合场景
     *
     * @param activity  当前activity
     * @param broadcast 是否需要发送广播
     * @return true 包含
     */
    private static boolean checkAppInMixedScenesOrBroadcast(Activity activity, boolean broadcast) {
        // Without a connector or its support feature the scene cannot be checked, so it counts as
        // not mixed and nothing is broadcast.
        if (ServiceFacade.getConnector() == null) {
            AppLogger.error("checkAppInMixedScenes, serviceConnector == null");
            return false;
        }

        SupportFeature supportFeature = ServiceFacade.getConnector().getSupportFeature();
        if (supportFeature == null) {
            AppLogger.error("checkAppInMixedScenes, supportFeature == null");
            return false;
        }

        String str = "feature_app_in_mixed_scenes";
        boolean checked = supportFeature.checkFeature(str);
        // Only when the feature was set and a broadcast is requested is the flag removed first, so
        // a later check returns false. Local listeners are then told the mixed scene is ending. A
        // null activity skips the broadcast but still clears the flag.
        if (checked && broadcast) {
            supportFeature.removeFeature(str);
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action_app_mixed_scenes_will_end"));
            }
        }
        return checked;
    }

    /**
     * 检查应用是否处于混合场景，不是则进入登录页面
     *
     * @param activity 当前activity
     */
    public static void checkAppInMixedScenesOrNavToLoginHistory(Activity activity) {
        // Targets are chosen in priority order: charge pile, then SMU type "12", then the
        // mixed-scene flag, the charge one type, UPS or smart Li, and last the login history page.
        if (ServiceFacade.isConnectType("charge_pile")) {
            handleChargePile(activity);
            return;
        }
        if ("12".equals(getCurrentDeviceSmuType())) {
            jumpToiPowerMIntermediateActivity();
            return;
        }
        // This check also clears the mixed-scene flag and broadcasts when it was set. If the scene
        // was mixed but the type is not charge one, no page is started and the caller is only
        // finished below.
        if (checkAppInMixedScenesAndBroadcast(activity)) {
            if (ServiceFacade.isChargeOneType()) {
                jumpToChargeOneOMIntermediateActivity();
                return;
            }
        } else if (checkAppInMixedScenesAndBroadcast(activity) || ServiceFacade.isChargeOneType()) {
            jumpToChargeOneOMIntermediateActivity();
            return;
        } else if (ServiceFacade.isConnectType("ups_machine") || ServiceFacade.isConnectType("smart_li")) {
            AppLogger.info(TAG, "checkAppInMixedScenesOrNavToLoginHistory jump to ups smartLi select wifi activity.");
            jumpToUpsSmartLiSelectWifiActivity(activity);
            return;
        } else {
            // Site apps use their own login history route; either route opens as a new task that
            // clears the current one.
            String str = "/login/loginHistoryActivity";
            if (AppUtils.isSiteApp()) {
                str = "/login/LanleRioLoginHistoryActivity";
            }
            AppLogger.info(TAG, "checkAppInMixedScenesOrNavToLoginHistory start activity = " + str);
            RouterUtils.startActivity(str, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        // Only the branches that fall through finish the caller here. The charge pile branch
        // finishes it inside handleChargePile; the SMU, charge one and UPS branches return without
        // finishing it.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 检测站点SMU登录是否超时
     *
     * @param msgType 消息类型
     * @return true：检测到站点SMU登录超时
     */
    private boolean checkSiteSmuTimeoutExits(MessageType msgType) {
        // Site SMU login flag from the shared content provider, default false. Only TIME_EXPIRE
        // together with this flag counts as a site SMU timeout.
        boolean isSiteSmuLogin = ContProviderUtils.get("key_site_app_http_login", false);
        AppLogger.info(TAG, "checkSiteSmuTimeoutExits isSiteSmuLogin = " + isSiteSmuLogin);
        return MessageType.TIME_EXPIRE == msgType && isSiteSmuLogin;
    }

    private boolean checkWifiExpire(MessageType msgType) {
        // wifi_state defaults to true here, so WIFI_EXPIRE is handled unless the stored state is
        // false. registerAndCheckWifiState uses false as its default instead.
        boolean isWifiExpire = ContProviderUtils.get("wifi_state", Boolean.TRUE);
        AppLogger.info(TAG, "checkWifiExpire, msgType = " + msgType + " isWifiExpire = " + isWifiExpire);
        return MessageType.WIFI_EXPIRE == msgType && isWifiExpire;
    }

    private static void handleChargePile(Activity activity) {
        AppLogger.info(TAG, "handleChargePile startActivity.");
        // Opens with clear-top only, without a new task, and then finishes the caller.
        RouterUtils.startActivity("ECSDeviceDebugViewController", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Check whether the feature ups antoHill machine
     *
     * @param supportFeature supportFeature
     * @return true when upsantoHill machine is true
     */
    public static Boolean checkUpsAntiHillFeature(SupportFeature supportFeature) {
        return supportFeature.checkFeature("feature_ups_antohill");
    }

    private static void jumpToUpsSmartLiSelectWifiActivity(Activity activity) {
        // With the anti-hill feature, UPS and smart Li connections go to the EDCM main page;
        // otherwise the start activity listed in the UPS config opens. A null connector or feature
        // counts as false.
        boolean upsSmartLiHsFeature = Optional.ofNullable(ServiceFacade.getConnector())
            .map(ServiceConnector::getSupportFeature)
            .map(BaseActivity::checkUpsAntiHillFeature).orElse(false);
        if (upsSmartLiHsFeature) {
            RouterUtils.startActivity("/edcm/EdcmMainActivity",
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            AppInfo appInfo = AppUtils.getInstance().getAppInfoByConfig(APPS_APP_UPS_JSON);
            String startActivityIdTwo = appInfo.getStartActivityId();
            AppLogger.info(TAG, "checkAppInMixedScenesOrNavToLoginHistory startActivityIdTwo = " + startActivityIdTwo);
            AppActivityInfo activityInfoTwo = appInfo.getActivityInfo(startActivityIdTwo);
            // Only an activity info that was found gets the new, cleared task flags; a null one is
            // passed to goToActivity unchanged.
            if (activityInfoTwo != null) {
                activityInfoTwo.setIntentFlag(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            AppUtils.getInstance().goToActivity(activity, ServiceFacade.getConnectType(), activityInfoTwo);
        }
    }

    private static void jumpToChargeOneOMIntermediateActivity() {
        Bundle bundle = new Bundle();
        // Extra read by the intermediate page. The route opens in a new task with clear-top rather
        // than clearing the whole task.
        bundle.putBoolean("localEndClearTopToMainThenExit", true);
        RouterUtils.startActivity("/ChargeOneOm/IntermediateActivity", bundle,
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private static void jumpToiPowerMIntermediateActivity() {
        AppInfo appInfo = AppUtils.getInstance().getAppInfoByConfig(APP_SITE_POWER_M_JSON);
        String startActivityId = appInfo.getStartActivityId();
        AppLogger.info(TAG, "checkAppInMixedScenesOrNavToLoginHistory startActivityId = " + startActivityId);
        AppActivityInfo activityInfo = appInfo.getActivityInfo(startActivityId);
        // Without activity info from the config nothing is opened, and the caller stays open
        // because checkAppInMixedScenesOrNavToLoginHistory returns after this call.
        if (activityInfo == null) {
            AppLogger.error(TAG, "checkAppInMixedScenesOrNavToLoginHistory activityInfo = null.");
            return;
        }
        AppLogger.info(TAG, "jumpToiPowerMIntermediateActivity startActivity.");
        // Opens the same route as handleChargePile, but passes the bundle args from the config.
        RouterUtils.startActivity("ECSDeviceDebugViewController", activityInfo.getBundleArgs(),
            Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static void logSaveServiceConnectorError(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("get RennoRelServiceApi when save:")));
    }

    /**
     * Restarts the app at the launcher of an app id (first: app id, second: its route), in a new,
     * cleared task.
     */
    public static void restartActivityFromPair(Pair<String, String> mixed) {
        AppLogger.info(TAG, mixed.first + " savedInstanceState, restart");
        RouterUtils.startActivity(mixed.second,
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void logRestoreServiceConnectorError(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
            new StringBuilder("get RennoRelServiceApi when restore:")));
    }

    private void handleOtherCase(MessageType msgType) {
        // Handles the types left over by observeMsgType. TIME_EXPIRE and SESSION_EXPIRE show a
        // logout dialog without the re-pop guard; WIFI_EXPIRE counts only when checkWifiExpire
        // agrees.
        if (msgType == MessageType.TIME_EXPIRE) {
            AppLogger.info(TAG, "MsgType TIME_EXPIRE");
            showLogoutDialog(getString(R.string.dialog_overtime_message), false);
        } else if (msgType == MessageType.SESSION_EXPIRE) {
            AppLogger.info(TAG, "MsgType SESSION_EXPIRE");
            showLogoutDialog(getString(R.string.uikit_user_session_ended_and_relogin), false);
        } else if (checkWifiExpire(msgType)) {
            AppLogger.info(TAG, "MsgType WIFI_EXPIRE");
            handleWifiExpire();
            return;
        } else {
            AppLogger.info(TAG, "MsgType do nothing.");
            return;
        }
        // TIME_EXPIRE and SESSION_EXPIRE end with a logout that closes the socket. WIFI_EXPIRE
        // returns early because handleWifiExpire already logs out; any other type returns above.
        logout(true);
    }

    /**
     * Returns true for every RECONNECTING message, so observeMsgType stops there whether or not
     * anything was done, and false for all other types.
     */
    private boolean handleReConnecting(MessageType msgType) {
        AppLogger.info(TAG, "handleReConnecting RECONNECTING");
        if (msgType == MessageType.RECONNECTING) {
            // With automatic reconnection, the reconnect task drives the loading dialog through
            // handleReconnectCallback. Without it, nothing happens unless the phone is still on
            // the provisioned SSID. In that case the onConnectBreak hook runs, and a
            // non-cancelable loading dialog is shown unless the pile has finished connecting to
            // the router.
            if (ReconnectManager.getInstance().isReconnectionEnabled()) {
                handleDisconnectedAndReconnecting();
            } else {
                String wifiSsid = ProvisionStoreImpl.getInstance().getSsid();
                if (!WifiLinkUtils.getInstance().isWifiConnectedTo(wifiSsid)) {
                    return true;
                }
                onConnectBreak();
                boolean isPileConnectRouterFinish = ContProviderUtils.get("key_is_pile_connect_router_finish", false);
                AppLogger.info(TAG,
                    "handleReConnecting onConnectBreak, isPileConnectRouterFinish = " + isPileConnectRouterFinish);
                if (!isPileConnectRouterFinish) {
                    showLoading(false);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Callback of the reconnect task: true shows a cancelable loading dialog with the given text,
     * false dismisses it.
     */
    private void handleReconnectCallback(boolean status, String string) {
        if (status) {
            showLoading(string, true);
        } else {
            dismissLoading();
        }
    }

    private boolean handleReconnectFail(MessageType msgType) {
        // Uses the same true default as checkWifiExpire. The dialog uses the re-pop guard, so
        // repeated RECONNECT_FAIL messages show it once until it is confirmed.
        boolean isWifiExpire = ContProviderUtils.get("wifi_state", Boolean.TRUE);
        AppLogger.info(TAG, "handleReconnectFail, isWifiExpire = " + isWifiExpire);
        if (msgType == MessageType.RECONNECT_FAIL && isWifiExpire) {
            dismissLoading();
            AppLogger.info(TAG, "handleReconnectFail show disconnect logout dialog.");
            showLogoutDialog(getString(R.string.uikit_tcp_disconnect), true);
            return true;
        }
        return false;
    }

    /**
     * Each option is applied only when its key is present, so a missing key keeps the model's own
     * value.
     */
    private void initToolBarAppletInfo(ToolbarViewModel toolBarInfo, Bundle extra) {
        if (extra == null || toolBarInfo == null) {
            return;
        }
        if (extra.containsKey("toolBarEnableAppletLeft")) {
            toolBarInfo.setLeftTitleShown(extra.getBoolean("toolBarEnableAppletLeft"));
        }
        if (extra.containsKey("toolBarAppletLeftActivityUrl")) {
            toolBarInfo.setLeftTitleClickListener(
                view -> RouterUtils.startActivity(extra.getString("toolBarAppletLeftActivityUrl"),
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    private void initToolBarData(ToolbarViewModel toolBarInfo, Bundle extra) {
        if (toolBarInfo == null || extra == null) {
            return;
        }
        // need_show_tool_bar drives visibility, need_tool_bar_right drives the shadow and
        // need_tool_bar_back the enabled state; absent keys leave the model unchanged.
        if (extra.containsKey("need_show_tool_bar")) {
            toolBarInfo.setVisible(extra.getBoolean("need_show_tool_bar"));
        }
        if (extra.containsKey("need_tool_bar_right")) {
            toolBarInfo.setShadowVisible(extra.getBoolean("need_tool_bar_right"));
        }
        if (extra.containsKey("need_tool_bar_back")) {
            toolBarInfo.setEnabled(extra.getBoolean("need_tool_bar_back"));
        }
        initToolBarAppletInfo(toolBarInfo, extra);
    }

    /**
     * 是否需要保存serviceConnector及注册信息
     *
     * @return boolean
     */
    private boolean isNeedSaveServiceConnector() {
        // Connector state is saved only inside the package com.velrotia.app.energycloud and only
        // for the app ids edge_data_center and charge_one; for example, mAppId "live_c" in that
        // package gives false.
        boolean isRennoRel =
            "com.velrotia.app.energycloud".equals(BaseApp.getBaseApp().getPackageName());
        boolean isSupportAppId =
            "edge_data_center".equals(mAppId) || "charge_one".equals(mAppId);
        return isRennoRel && isSupportAppId;
    }

    /**
     * With isNeedCloseSocket the app for mAppId is ended first. In both cases the token request is
     * then sent with the same flag on an IO thread, and its result goes to the default subscriber.
     */
    private void logout(boolean isNeedCloseSocket) {
        AppLogger.info(TAG, "logout isNeedCloseSocket = " + isNeedCloseSocket);
        if (isNeedCloseSocket) {
            AppUtils.getInstance().endApp(mAppId);
        }
        Observable subscribe = ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(userApi -> {
                UserParam userParam = new UserParam();
                userParam.setAppClientId(DeviceUtils.getClientId());
                return userApi.getLoginToken(userParam, isNeedCloseSocket);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        DefaultObserverSubscriber.subscribeDefaultObserver(subscribe);
    }

    /**
     * 调用指定页面的协商流程
     *
     * @param context 目标页面
     */
    public static void negotiate(BaseActivity context) {
        // Runs the page's negotiation through SessionUtils, which calls that page's onLoginSuccess
        // when it finishes.
        context.tryNegotiate();
    }

    private void observeMsgType() {
        if (loginFlag) {
            return;
        }
        // Branch order matters. The relogin check for SESSION_EXPIRE and the reconnect messages
        // come before the login check, so they apply even when "login" is false. Only later are
        // messages dropped for a logged-out user or a page that opted out of session messages.
        MessageHolder.getInstance().observeMsgType(this, msgType -> {
            AppLogger.info(TAG, "observeMsgType MsgType = " + msgType);
            if (isHandleSessionBroadCast() && msgType == MessageType.SESSION_EXPIRE &&
                AppUtils.getInstance().isRennoRel()) {
                // A live_c connection in a mixed scene ignores session expiry; this check does not
                // clear the mixed-scene flag.
                if (ServiceFacade.isConnectType("live_c") && BaseActivity.checkAppInMixedScenes(this)) {
                    AppLogger.info(TAG, "observeMsgType, ChargeOneLiveC, ignore SESSION_EXPIRE.");
                } else {
                    AppLogger.info(TAG, "observeMsgType, MsgType CHARGE_ONE action");
                    showReLoginDialog();
                }
            } else if (msgType == MessageType.LINK_DISCONNECTED_BEFORE_LOGIN) {
                AppLogger.info(TAG, "observeMsgType MsgType received. link disconnection before login.");
                showDisconnectionDialog();
            } else if (handleReconnectFail(msgType) || handleReConnecting(msgType)) {
                return;
            } else if (msgType == MessageType.RECONNECT_SUCCESS_AND_LOGIN) {
                reconnectSuccessAndLogin();
            } else if (!ContProviderUtils.get("login", false)) {
                AppLogger.info(TAG, "observeMsgType MsgType session action user not login");
            } else if (!isHandleSessionBroadCast() &&
                (msgType == MessageType.TIME_EXPIRE || msgType == MessageType.SESSION_EXPIRE)) {
                AppLogger.info(TAG, "observeMsgType MsgType session action this page does not handle mReceiver");
            } else {
                // A site SMU timeout shows the overtime dialog and passes control to SessionUtils
                // instead of logging out through handleOtherCase.
                if (checkSiteSmuTimeoutExits(msgType)) {
                    AppLogger.info(TAG, "observeMsgType MsgType checkSiteSmuTimeoutExits");
                    showLogoutDialog(getString(R.string.dialog_overtime_message), false);
                    SessionUtils.onSiteSmuTimeout(this);
                    return;
                }
                handleOtherCase(msgType);
            }
        });
    }

    private void reStartApp() {
        // Charger and charge pile connections are never restarted here, even after a language
        // change.
        if (ServiceFacade.isConnectType("fusion_solar_charger") || ServiceFacade.isConnectType(
            "charge_pile")) {
            return;
        }
        // UPS with the HS metadata flag restarts at its own launcher, then the current app is
        // ended.
        if (ServiceFacade.isConnectType("ups_machine") && Kits.getIsHsMetaData()) {
            RouterUtils.startActivity("/upshs/UpsHsLauncherActivity",
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AppUtils.getInstance().endApp(mAppId);
            return;
        }
        // Default launcher route; two target packages pick other start pages. The new cleared task
        // is started before the app for mAppId is ended.
        String targetActivity = "/app/launcherActivity";

        if (ContextUtils.isTargetApp("com.huawei.smartpvms")) {
            targetActivity = "/fusion/AppGuideActivity";
        } else if (ContextUtils.isTargetApp("com.brand.smartsite")) {
            targetActivity = "/smartSite/SmartSiteLauncherActivity";
        }

        RouterUtils.startActivity(targetActivity, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppUtils.getInstance().endApp(mAppId);
    }

    /**
     * socket断链后，重连成功，处理登入情况
     */
    private void reconnectSuccessAndLogin() {
        // 只有需要重连的页面才处理
        if (!isNeedReconnect()) {
            return;
        }

        // Credentials stored at provisioning. When none are stored and this page reports itself
        // logged in, only the loading dialog closes. Otherwise the session is logged out without
        // closing the socket and a new login runs.
        Pair<String, String> loginPair = ProvisionStoreImpl.getInstance().getCredentials();
        boolean isLoginPairNull =
            (loginPair == null || TextUtils.isEmpty(loginPair.first) || TextUtils.isEmpty(loginPair.second));
        if (isLoginPairNull && isCurrentLoginFlag()) {
            AppLogger.info(TAG, "reconnectSuccessAndLogin dismissLoading.");
            dismissLoading();
        } else {
            AppLogger.info(TAG, "reconnectSuccessAndLogin do logout.");
            logout(false);
            AppLogger.info(TAG, "reconnectSuccessAndLogin do login.");
            // Resets the twice-challenge auth flag before the new login.
            ContProviderUtils.put("key_auth_by_twice_challenge", false);
            int second = RECONNECT_TIMEOUT_TIME;
            if (ReconnectManager.getInstance().isReconnectionEnabled()) {
                // With reconnection enabled, ReconnectManager may end the flow here; otherwise the
                // timeout drops from 30 to 10 seconds.
                boolean shouldReturn = ReconnectManager.getInstance().handleLoginResult(isLoginPairNull);
                if (shouldReturn) {
                    return;
                }
                second = 10;
            }
            tryLogin(loginPair, second);
        }
    }

    private void registerListener(WifiLinkUtils wifiHelper) {
        // Each call registers a new listener holding this activity. registerAndCheckWifiState
        // calls it on every resume while Wi-Fi is connected and removes it on pause.
        wifiHelper.registerListener(new BaseWifiStateListener(wifiHelper, this));
    }

    private void registerSystemLanguageChangeReceiver() {
        // The receiver's flag is true for this app type or for site apps; it is registered here
        // and unregistered in onDestroy.
        boolean isSiteApp = AppUtils.isSiteApp() || AppUtils.isSmartSiteApp();
        mSystemLanguageChangeReceiver = new SystemLanguageChangeReceiver(
            AppUtils.getInstance().isRennoRel() || isSiteApp);
        IntentFilter localeChangedFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        BroadcastHelper.registerReceiver(this, mSystemLanguageChangeReceiver, localeChangedFilter);
    }

    /**
     * 恢复serviceConnector及注册信息
     *
     * @param savedInstanceState 跟onCreate保持一致
     */
    private void restoreServiceConnector(Bundle savedInstanceState) {
        // Called only from onCreate with a non-null bundle, after mAppId is restored from it, so
        // this check uses the saved app id.
        if (!isNeedSaveServiceConnector()) {
            return;
        }

        // Each connector is rebuilt only if missing: it is recreated from the saved type, then
        // given the saved param and connected. A missing saved type leaves it null, so the connect
        // step is skipped.
        if (ServiceFacade.getConnector() == null) {
            SystemType systemType = (SystemType) savedInstanceState.get(KEY_SERVICE_CONNECTOR_TYPE);
            ConnectParam connectParam = (ConnectParam) savedInstanceState.get(KEY_SERVICE_CONNECTOR_PARAM);
            Optional.ofNullable(systemType).ifPresent(new SystemTypeRestorer());
            Optional.ofNullable(ServiceFacade.getConnector()).ifPresent(connector -> {
                connector.setConnParam(connectParam);
                connector.connect();
            });
        }

        if (ServiceFacade.getParallelConnector() == null) {
            SystemType systemType = (SystemType) savedInstanceState.get(KEY_PARALLEL_SERVICE_CONNECTOR_TYPE);
            ConnectParam connectParam = (ConnectParam) savedInstanceState.get(KEY_PARALLEL_SERVICE_CONNECTOR_PARAM);
            Optional.ofNullable(systemType).ifPresent(type -> ServiceFacade.createParallelConnector(systemType));
            Optional.ofNullable(ServiceFacade.getParallelConnector()).ifPresent(serviceConnector -> {
                serviceConnector.setConnParam(connectParam);
                serviceConnector.connect();
            });
        }

        // The application saved earlier is unsubscribed once RennoRelApi is obtained. A failure
        // is only logged.
        ServiceFacade.getServiceAsync(RennoRelApi.class)
            .subscribe(rennoRelApi -> {
                Optional.ofNullable(rennoRelApi)
                    .ifPresent(api -> {
                        ApplicationBean applicationBean =
                            (ApplicationBean) savedInstanceState.get(KEY_APPLICATION_BEAN);
                        Optional.ofNullable(applicationBean)
                            .ifPresent(bean -> api.unsubscribeApp(applicationBean));
                    });
            }, BaseActivity::logRestoreServiceConnectorError);
    }

    /**
     * 恢复顶层theme
     */
    public static void restoreUniqueTheme() {
        // Goes back one level only. sLastTheme is not changed, so a second call leaves sTheme at
        // the same value.
        sTheme = sLastTheme;
    }

    private void saveServiceConnector(Bundle outState) {
        if (!isNeedSaveServiceConnector()) {
            return;
        }

        // The primary param is stored only when it has no Retrofit instance, while the type is
        // stored either way. The parallel connector's param and type are both stored whenever it
        // exists.
        Optional.ofNullable(ServiceFacade.getConnector()).ifPresent(connector -> {
            Optional.ofNullable(connector.getConnParam()).ifPresent(connectParam -> {
                if (connectParam.getRetrofit() == null) {
                    outState.putSerializable(KEY_SERVICE_CONNECTOR_PARAM, connectParam);
                }
            });
            outState.putSerializable(KEY_SERVICE_CONNECTOR_TYPE, ServiceFacade.getSysType());
        });
        Optional.ofNullable(ServiceFacade.getParallelConnector()).ifPresent(connector -> {
            outState.putSerializable(KEY_PARALLEL_SERVICE_CONNECTOR_PARAM, connector.getConnParam());
            outState.putSerializable(KEY_PARALLEL_SERVICE_CONNECTOR_TYPE, ServiceFacade.getParallelSysType());
        });

        // The current application is written from the subscriber callback; when the service cannot
        // be obtained, the error is logged and the key is left unset.
        ServiceFacade.getServiceAsync(RennoRelApi.class)
            .subscribe(rennoRelApi -> {
                Optional.ofNullable(rennoRelApi).ifPresent(api -> {
                    outState.putSerializable(KEY_APPLICATION_BEAN, api.getCurrentApplication());
                });
            }, BaseActivity::logSaveServiceConnectorError);
    }

    /**
     * 设置顶层theme
     *
     * @param theme themeId
     */
    public static void setUniqueTheme(int theme) {
        // Example: starting from 0, setUniqueTheme(0) sets sLastTheme to 0 and sTheme to
        // EnergyAppTheme. A later setUniqueTheme(X) moves EnergyAppTheme into sLastTheme and sets
        // sTheme to X.
        sLastTheme = sTheme;
        if (theme == 0) {
            sTheme = R.style.EnergyAppTheme;
        } else {
            sTheme = theme;
        }
    }

    private void showDisConnectDialog(boolean themeUx2, String message, boolean isNeedAvoidRePop) {
        // With the re-pop guard, a shared flag in DialogUtils blocks a second disconnect dialog
        // until confirm clears it. The key cannot cancel the dialog, so confirm is the only way
        // out, and it picks the next page.
        if (isNeedAvoidRePop) {
            boolean isShowLogoutDialog = DialogUtils.getShowDisconnectDialog();
            AppLogger.info(TAG, "showDisConnectDialog, isShowLogoutDialog = " + isShowLogoutDialog);
            if (isShowLogoutDialog) {
                return;
            }
            DialogUtils.setShowDisconnectDialog(true);
        }
        CommonDialog2.Builder builder;
        if (themeUx2) {
            builder = new CommonDialog2.BottomBuilder();
        } else {
            builder = new CommonDialog2.Builder();
        }
        builder.setMessage(message)
            .setLeftButtonHidden(true)
            .setConfirmListener(() -> {
                AppLogger.info(TAG, "showDisConnectDialog user click confirm button.");
                DialogUtils.setShowDisconnectDialog(false);
                // 判断是否开启混合场景，否则进入登录页面
                checkAppInMixedScenesOrNavToLoginHistory(this);
            });
        // The UX2 theme uses the bottom builder's message dialog; other themes use the standard
        // dialog.
        BaseDialogFragment2 baseDialogFragment2;
        if (themeUx2) {
            baseDialogFragment2 = builder.buildMsgDialog();
        } else {
            baseDialogFragment2 = builder.build();
        }
        baseDialogFragment2.setCanKeyCancel(false);
        showDialogFragment(baseDialogFragment2, "BaseActivity");
    }

    /**
     * Confirm opens the login page in a cleared task. There is no re-pop flag, but
     * showDialogFragment skips the dialog while a visible one with the same tag exists.
     */
    private void showReLoginDialog() {
        CommonDialog2.Builder builder;
        if (isThemeUx2()) {
            builder = new CommonDialog2.BottomBuilder();
        } else {
            builder = new CommonDialog2.Builder();
        }
        builder.setMessage(getString(R.string.uikit_user_session_ended_and_relogin))
            .setLeftButtonHidden(true)
            .setConfirmListener(BaseActivity::startLoginActivity);
        BaseDialogFragment2 baseDialogFragment2;
        if (isThemeUx2()) {
            baseDialogFragment2 = builder.buildMsgDialog();
        } else {
            baseDialogFragment2 = builder.build();
        }
        baseDialogFragment2.setCanKeyCancel(false);
        showDialogFragment(baseDialogFragment2, "BaseActivity");
    }

    /**
     * Logs in with the given credentials on an IO thread. showLoading runs on subscription, and
     * the request is cut off after the given number of seconds.
     */
    private void tryLogin(Pair<String, String> loginPair, int second) {
        Observable observable = ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(userApi -> {
                UserParam userParam = new UserParam(loginPair.first, loginPair.second);
                AppLogger.info(TAG, "tryLogin start login.");
                return userApi.loginByAuth(userParam);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        Consumer<Disposable> onSubscribe = disposable -> showLoading();
        observable
            .doOnLifecycle(onSubscribe, Functions.EMPTY_ACTION)
            .timeout(second, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<LoginResult>() {
                @Override
                public void onSucceed(BaseResponse<LoginResult> baseResponse) {
                    BaseActivity.this.dismissLoading();
                    AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(baseResponse,
                        new StringBuilder("handleLoginObserver handle deal login observer.")));
                    // An unsuccessful response, a failure or an SSL error each closes loading and
                    // posts WIFI_EXPIRE, which observeMsgType then handles as a lost connection.
                    if (!baseResponse.isSuccess()) {
                        MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
                        return;
                    }
                    // For live_c with no stored credentials, the ones just used are stored and the
                    // heartbeat check starts.
                    if (ProvisionStoreImpl.getInstance().getCredentials() == null &&
                        ServiceFacade.isConnectType("live_c")) {
                        ProvisionStoreImpl.getInstance().setCredentials(loginPair.first, loginPair.second);
                        HeartbeatChecker.getInstance().startCheck();
                    }
                    // Charge one and charge pile negotiate first, which ends in onLoginSuccess;
                    // other types call it directly.
                    if (ServiceFacade.isChargeOneType() || ServiceFacade.isConnectType("charge_pile")) {
                        BaseActivity.negotiate(BaseActivity.this);
                    } else {
                        BaseActivity.this.onLoginSuccess();
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    BaseActivity.this.dismissLoading();
                    AppLogger.error(TAG, "handleLoginObserver user login failed, The code = " + code);
                    MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
                }

                @Override
                public void handleSslError(CertException certException) {
                    BaseActivity.this.dismissLoading();
                    AppLogger.error(TAG, "handleLoginObserver user login ssl error = " + certException.getMessage());
                    MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
                }
            }, null, false));
    }

    private void tryNegotiate() {
        SessionUtils.negotiate(this::onLoginSuccess);
    }

    public void addObserver(LifecycleObserver observer) {
        // Allows one instance per observer class.
        addObserver(observer, 1);
    }

    /**
     * 检查是否需要弹登出窗口
     */
    public void checkNeedShowLogoutDialog() {
        // Shows the deferred dialog with the TCP disconnect text, not the message of the deferred
        // call, then clears the flag so it shows once.
        if (isNeedShowDisconnectDialog) {
            showLogoutDialog(getString(R.string.uikit_tcp_disconnect), true);
            isNeedShowDisconnectDialog = false;
        }
    }

    @Override
    public void dismissDialogFragment(String tag) {
        FragmentTransactionUtil.dismissDialogByTag(getSupportFragmentManager(), tag);
    }

    /**
     * Dismiss loading.
     */
    public void dismissLoading() {
        // Does nothing if the dialog was never added or the fragment manager is destroyed.
        // Allowing state loss lets it close after onSaveInstanceState.
        if (mLoadingFragment != null && mLoadingFragment.isAdded()) {
            if (getSupportFragmentManager().isDestroyed()) {
                return;
            }
            mLoadingFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch resets the inactivity timer before dispatch, even when a child consumes the
        // event.
        mTimeOutHelper.updateLastActive();
        View currentFocusView = getCurrentFocus();
        if (needHideSoftInputOnTouch() && event.getAction() == MotionEvent.ACTION_DOWN) {
            Kits.hideSoftInputOnTouch(currentFocusView, event);
        }
        return super.dispatchTouchEvent(event);
    }

    public String getAppId() {
        String appId;
        try {
            // An exception while reading the extras gives "". An empty result falls back to the
            // connector's param type, or "" if absent; for example, no extra and param type
            // "charge_one" gives "charge_one".
            Bundle bundle = Optional.ofNullable(getIntent())
                .map(Intent::getExtras)
                .orElse(new Bundle());
            appId = bundle.getString("appId");
        } catch (Exception e) {
            AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(e, new StringBuilder("getAppId = ")));
            appId = "";
        }
        if (Kits.isEmptySting(appId)) {
            appId = Optional.ofNullable(ServiceFacade.getConnector())
                .map(ServiceConnector::getConnParam)
                .map(ConnectParam::getType).orElse("");
        }
        return appId;
    }

    public String getApplicationId() {
        String appId;
        try {
            Bundle bundle = Optional.ofNullable(getIntent())
                .map(Intent::getExtras)
                .orElse(new Bundle());
            // Unlike getAppId, there is no fallback: a missing extra gives null from
            // Bundle.getString.
            appId = bundle.getString("key_application_id");
        } catch (Exception e) {
            AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(e, new StringBuilder("getApplicationId = ")));
            appId = "";
        }
        return appId;
    }

    /**
     * Get content view.
     *
     * @return the content view
     */
    public View getContentView() {
        // Inflated without a parent, so the layout's root layout params take effect only once it
        // is attached.
        return LayoutInflater.from(this).inflate(getLayoutId(), null);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup passes the current Resources to ResourceChangeDispatcher before
        // returning them.
        Resources resources = super.getResources();
        ResourceChangeDispatcher.notifyResourcesChanged(resources);
        return resources;
    }

    public int getScreenOrientation() {
        // Portrait by default; initOrientation applies whatever a subclass returns.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * get current theme version code, code inside the theme.xml
     *
     * @return theme version code
     */
    public int getThemeVersionCode() {
        return mThemeVersionCode;
    }

    public TimeOutHelper getTimeOutHelper() {
        return mTimeOutHelper;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Null by default, so onCreate uses the content view directly and creates no toolbar
        // binding.
        return null;
    }

    public void handleDisconnectedAndReconnecting() {
        // Starts the reconnect task, whose callback toggles the loading dialog.
        ReconnectManager.getInstance()
            .startReconnectTask(this::handleReconnectCallback);
    }

    public void handleWifiExpire() {
        AppLogger.info(TAG, "handleWifiExpire MsgType WIFI_EXPIRE, show disconnect logout dialog.");
        // Shows the disconnect dialog once, through the re-pop guard, and then logs out, ending
        // the app for mAppId.
        showLogoutDialog(getString(R.string.uikit_tcp_disconnect), true);
        logout(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Do nothing.
    }

    @Override
    public void initLifecycleObserver() {
        AppLogger.info(TAG, "initLifecycleObserver");
    }

    /**
     * Init orientation.
     */
    public void initOrientation() {
        setRequestedOrientation(getScreenOrientation());
    }

    /**
     * 设置背景颜色和状态栏样式
     */
    public void initSnowyGreyBgStyle() {
        // Applies only to the charge_one connection: the status bar is laid over the layout, and
        // the content is padded down by the status bar height and given the app background color.
        if (!ServiceFacade.isConnectType("charge_one")) {
            AppLogger.info(TAG, "initAntoHillBgStyle , current app type not change_one");
            return;
        }
        StatusBarUtil.setStatusBarAndLayoutIntrusion(this, true, true);
        // 内容页下移状态栏高度
        StatusBarUtil.getViewContent(this).ifPresent(viewContent -> {
            viewContent.setPadding(viewContent.getPaddingLeft(),
                StatusBarUtil.getStatusBarHeight(this),
                viewContent.getPaddingRight(), viewContent.getPaddingBottom());
            viewContent.setBackgroundResource(R.color.theme_default_color_app_background);
        });
    }

    public View initTitleBar(ToolbarViewModel toolbarViewModel, View contentView) {
        // The content goes into the base layout's content frame under a toolbar bound to
        // toolbarViewModel; the returned root becomes mRootView.
        mBaseDataBinding = BaseMainLayoutBinding.inflate(getLayoutInflater());
        mBaseDataBinding.contentView.setModel(toolbarViewModel);
        toolbarView = mBaseDataBinding.contentView.getRoot();
        mBaseDataBinding.contentFrame.addView(contentView);
        return mBaseDataBinding.getRoot();
    }

    @Override
    public void initWindow() {
        // Runs in onCreate before the content is inflated; sTheme 0 keeps the current theme. For
        // this app type the status bar is made transparent.
        if (sTheme != 0) {
            setTheme(sTheme);
        }
        if (AppUtils.getInstance().isRennoRel()) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 判断当前界面是否登录可用
     *
     * @return boolean 默认false
     */
    public boolean isCurrentLoginFlag() {
        // Default false. reconnectSuccessAndLogin skips the new login only when this is true and
        // no credentials are stored.
        return false;
    }

    /**
     * 判断当前页面是否处理 SESSION_EXPIRE 和 TIME_EXPIRE 全局广播
     *
     * @return true 处理
     */
    public boolean isHandleSessionBroadCast() {
        // Default true, so every page handles session messages unless it calls
        // setHandleSessionBroadCast(false).
        return mHandleSessionBroadcast;
    }

    public boolean isNeedReconnect() {
        // When a subclass returns false, RECONNECT_SUCCESS_AND_LOGIN is ignored on that page.
        return true;
    }

    public boolean isThemeUx2() {
        // True only after resolveThemeInfo has read the UX2 version code from the theme.
        return mThemeVersionCode == getResources().getInteger(R.integer.theme_version_code_2);
    }

    public boolean needHideSoftInputOnTouch() {
        // Subclasses return true to have dispatchTouchEvent hide the soft keyboard on each
        // ACTION_DOWN.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Forwards every result to all fragments of the support manager, including ones that did
        // not start the request.
        for (Fragment fragment : supportFragmentManager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        // The first application of a theme is skipped; mThemeVersionCode is refreshed on later
        // ones.
        if (!first) {
            resolveThemeInfo();
        }
    }

    public void onConnectBreak() {
        // connect break
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Process restart path: theme and app id come back first, because restoreServiceConnector
        // checks mAppId.
        if (savedInstanceState != null) {
            sTheme = savedInstanceState.getInt(KEY_THEME);
            mAppId = savedInstanceState.getString(KEY_APP_ID);
            restoreServiceConnector(savedInstanceState);
            AppLogger.info(TAG, "SavedInstanceState not null, app type is: " + mAppId);
            // 混合场景下被回收后重启对应app
            List<Pair<String, String>> appGuideStyleMap = new ArrayList<>(Arrays.asList(
                new Pair<>("charge_pile", "/fusion/AppGuideActivity"),
                new Pair<>("fusion_solar_charger", "/fusion/AppGuideActivity"),
                new Pair<>("charge_one", "/fusion/AppGuideActivity"),
                new Pair<>("edge_data_center", "/antohill/AntohillLauncherActivity"),
                new Pair<>("live_c", "/antohill/AntohillLauncherActivity")));
            // If the saved app id is one of these five, its launcher route starts in a new cleared
            // task; for example, "live_c" opens /antohill/AntohillLauncherActivity. This activity
            // still finishes its own onCreate.
            appGuideStyleMap.stream()
                .filter(pair -> TextUtils.equals(pair.first, mAppId))
                .findFirst()
                .ifPresent(BaseActivity::restartActivityFromPair);
        }
        // Recomputed from the intent or the connector, replacing the value restored above.
        mAppId = getAppId();
        // Orientation and theme are set before the content is inflated, so the layout is built
        // with the chosen theme.
        initOrientation();
        initWindow();
        ToolbarViewModel toolBarInfo = getToolBarInfo();
        View contentView = getContentView();
        if (toolBarInfo == null) {
            mRootView = contentView;
        } else {
            mRootView = initTitleBar(toolBarInfo, contentView);
            Intent intent = getIntent();
            Bundle intentExtra = null;
            if (intent != null) {
                intentExtra = intent.getExtras();
            }
            // Intent extras configure the toolbar only when a toolbar model exists.
            initToolBarData(toolBarInfo, intentExtra);
        }
        setContentView(mRootView);
        // Subclass hooks run after the content view is set, in this order. observeMsgType runs
        // last, so an addObserver call in any earlier hook turns message observation off.
        initView();
        initData(savedInstanceState);
        mTimeOutHelper = new TimeOutHelper(this);
        registerListener();
        initLifecycleObserver();
        observeMsgType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses dismiss here, unlike dismissLoading, which allows state loss.
        if (mLoadingFragment != null && mLoadingFragment.isAdded()) {
            mLoadingFragment.dismiss();
        }
        if (mSystemLanguageChangeReceiver != null) {
            // Only the language receiver is removed here; the Wi-Fi listener is removed in
            // onPause.
            unregisterReceiver(mSystemLanguageChangeReceiver);
        }
    }

    public void onLoginSuccess() {
        // login success
    }

    @Override
    public void onPause() {
        // Caches the current BSSID and removes the Wi-Fi listener while the page is in the
        // background.
        super.onPause();
        // 在这里处理下wifi
        registerAndCheckWifiState(false);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so mAppId is set back to the saved value, overriding getAppId's
        // result.
        sTheme = savedInstanceState.getInt(KEY_THEME);
        mAppId = savedInstanceState.getString(KEY_APP_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 判断system语言发生改变
        if (SystemLanguageChangeReceiver.isLanguageChanged()) {
            AppLogger.info(TAG, "System language changed");
            // The flag is cleared before the restart so that only one resumed page restarts the
            // app.
            SystemLanguageChangeReceiver.setLanguageChanged(false);
            reStartApp();
        }
        // 在这里处理下wifi
        registerAndCheckWifiState(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Written before super, using the same keys that onCreate and onRestoreInstanceState read
        // back.
        outState.putInt(KEY_THEME, sTheme);
        outState.putString(KEY_APP_ID, mAppId);
        saveServiceConnector(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 用户已登录，wifi未断开的情况下再去根据参数注册监听器，避免退出重新登录的时候，之前注册的监听器会有提示
     * 参数为false的时候取消wifi的监听，相应的前提仍然是用户已登录和wifi未断开
     *
     * @param isRegister 是注册还是取消
     */
    public void registerAndCheckWifiState(boolean isRegister) {
        // Does nothing unless both "login" and "wifi_state" are true, and here both default to
        // false.
        if (ContProviderUtils.get("login", false) &&
            ContProviderUtils.get("wifi_state", false)) {
            // 回到前台时如果wifi发生了改变，通知WIFI_EXPIRE
            if (mConnectedWifiBssid != null && isRegister) {
                AppLogger.info(TAG, "registerAndCheckWifiState, register. pre wifi: ",
                    AppLogger.maskText(mConnectedWifiName), ", now wifi: ",
                    AppLogger.maskSensitive(WifiLinkUtils.getInstance().getConnectedSsid()));
                String connectedBssid = WifiLinkUtils.getInstance().getConnectedBssid();

                // A switch counts only when the current BSSID differs from the cached one and is
                // not the placeholder. It is also ignored during the last step of opening a Power
                // M site or when reconnection is enabled.
                if (!TextUtils.equals(mConnectedWifiBssid, connectedBssid) &&
                    !LOCATION_UNAVAILABLE_MAC.equalsIgnoreCase(connectedBssid)) {
                    boolean isSitePowerMOpenSiteLastStep =
                        ContProviderUtils.get("key_power_m_open_site_last_step", false);
                    AppLogger.info(TAG,
                        "registerAndCheckWifiState, notify 'WIFI_EXPIRE' message. " +
                            "isSitePowerMOpenSiteLastStep = " + isSitePowerMOpenSiteLastStep);
                    if (!isSitePowerMOpenSiteLastStep && !ReconnectManager.getInstance().isReconnectionEnabled()) {
                        AppLogger.error(TAG, "notify MsgType.WIFI_EXPIRE");
                        MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
                    }
                }
            }

            // 注册监听器,监听wifi断开事件
            WifiLinkUtils wifiHelper = WifiLinkUtils.getInstance();
            // The helper is initialised with the application context on each call before use.
            wifiHelper.init(BaseApp.getApplication());

            if (wifiHelper.isWifiConnected() && isRegister) {
                registerListener(wifiHelper);
            }

            // 取消注册监听器
            if (!isRegister) {
                // 缓存当前wifi的bssid，page回到前台时候判断是否点了切换wifi
                String connectedBssid = WifiLinkUtils.getInstance().getConnectedBssid();
                // Only a real BSSID is cached; an empty or placeholder value keeps the previous
                // cache and name.
                if (!StringUtils.isEmptySting(connectedBssid) &&
                    !LOCATION_UNAVAILABLE_MAC.equalsIgnoreCase(connectedBssid)) {
                    mConnectedWifiBssid = connectedBssid;
                    mConnectedWifiName = WifiLinkUtils.getInstance().getConnectedSsid();
                }
                AppLogger.info(TAG, "registerAndCheckWifiState, unregister. wifi: ",
                    AppLogger.maskText(mConnectedWifiName));
                wifiHelper.unregisterListener();
            }
        }
    }

    @Override
    public void removeToolBarMenuItem(int menuId) {
        if (mBaseDataBinding == null) {
            AppLogger.error(TAG, "toolBarMenuItemAdded mBaseDataBinding is null");
        } else {
            mBaseDataBinding.contentView.toolbar.getMenu().removeItem(menuId);
        }
    }

    public void resolveThemeInfo() {
        TypedValue themeVersionCode = new TypedValue();
        // Resolves references so the final integer of themeVersionCode is stored.
        getTheme().resolveAttribute(R.attr.themeVersionCode, themeVersionCode, true);
        mThemeVersionCode = themeVersionCode.data;
    }

    public void setHandleSessionBroadCast(boolean handleSessionBroadCast) {
        mHandleSessionBroadcast = handleSessionBroadCast;
    }

    /**
     * Writes only on change and returns the previous value so the caller can restore it; for
     * example, stored false and a call with true stores true and returns false.
     */
    public boolean setNoOperationDetectEnable(boolean isEnable) {
        boolean oldValue = ContProviderUtils.get("operation", false);
        if (oldValue != isEnable) {
            ContProviderUtils.put("operation", isEnable);
        }
        return oldValue;
    }

    public void setViewStubLayout(@NonNull ViewStub viewStub, @LayoutRes int layoutId) {
        // Uses the same layout whichever way isSolarChange is set.
        setViewStubLayout(viewStub, true, layoutId, layoutId);
    }

    @Override
    public void showDialogFragment(DialogFragment dialogFragment, String tag) {
        // Checks run in order: an empty tag, a null or already shown dialog, a destroyed manager,
        // a saved state, or a visible dialog with the same tag each make this a no-op. showNow
        // then commits synchronously.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (dialogFragment == null || dialogFragment.isVisible() || dialogFragment.isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isDestroyed()) {
            return;
        }
        if (fragmentManager.isStateSaved()) {
            AppLogger.info(TAG, "fragmentManager.isStateSaved : " + this.getClass().getSimpleName());
            return;
        }
        Boolean isVisible = Optional.ofNullable(fragmentManager.findFragmentByTag(tag))
            .map(fragment -> fragment instanceof DialogFragment
                && ((DialogFragment) fragment).isVisible())
            .orElse(false);
        if (isVisible) {
            return;
        }
        dialogFragment.showNow(fragmentManager, tag);
    }

    /**
     * Show disconnection dialog.
     * 登录前链路断开时弹窗
     */
    public void showDisconnectionDialog() {
        AppLogger.info(TAG, "showDisconnectionDialog method start.");
        // Shares the DialogUtils flag with the disconnect and logout dialogs, so only one of them
        // shows at a time. Confirm ends the mixed scene if active, clears the flag and finishes
        // only this activity.
        boolean isShowDisconnectDialog = DialogUtils.getShowDisconnectDialog();
        AppLogger.info(TAG, "showDisconnectionDialog, isShowLogoutDialog = " + isShowDisconnectDialog);
        if (isShowDisconnectDialog) {
            return;
        }

        DialogUtils.setShowDisconnectDialog(true);
        CommonDialog2.Builder builder;
        if (isThemeUx2()) {
            builder = new CommonDialog2.BottomBuilder();
        } else {
            builder = new CommonDialog2.Builder();
        }
        builder.setMessage(getString(R.string.uikit_tcp_disconnect))
            .setLeftButtonHidden(true)
            .setConfirmListener(() -> {
                // 判断是否开启混合场景
                BaseActivity.checkAppInMixedScenesAndBroadcast(this);
                AppLogger.info(TAG, "showDisconnectionDialog user click confirm button.");
                DialogUtils.setShowDisconnectDialog(false);
                finish();
            });
        BaseDialogFragment2 baseDialogFragment2;
        if (isThemeUx2()) {
            baseDialogFragment2 = builder.buildMsgDialog();
        } else {
            baseDialogFragment2 = builder.build();
        }
        baseDialogFragment2.setCanKeyCancel(false);
        showDialogFragment(baseDialogFragment2, "BaseActivity");
    }

    /**
     * Show loading.
     */
    public void showLoading() {
        showLoading(true);
    }

    /**
     * 展示登出弹窗
     *
     * @param isNeedAvoidRePop 是否需要避免重复弹出弹窗
     * @param message          弹窗文案
     */
    public void showLogoutDialog(String message, boolean isNeedAvoidRePop) {
        AppLogger.error("Show logout dialog, wifi rssi: ", WifiLinkUtils.getSignalStrength(this));
        // The deferred message is dropped; checkNeedShowLogoutDialog later shows the TCP
        // disconnect text instead.
        if (isNeedDelayShowDisconnectDialog) {
            isNeedDelayShowDisconnectDialog = false;
            isNeedShowDisconnectDialog = true;
            return;
        }
        String appId = getAppId();
        boolean isThemeUx2 = isThemeUx2();
        // App ids other than live_c and live_c_li_battery, and those two without UX2, use
        // showDisConnectDialog; only those two with UX2 get the text content dialog below.
        if (!StringUtils.hasEquals(appId, "live_c") &&
            !StringUtils.hasEquals(appId, "live_c_li_battery")) {
            showDisConnectDialog(isThemeUx2, message, isNeedAvoidRePop);
            return;
        }

        if (!isThemeUx2) {
            showDisConnectDialog(false, message, isNeedAvoidRePop);
            return;
        }

        if (isNeedAvoidRePop) {
            boolean isShowLogoutDialog = DialogUtils.getShowDisconnectDialog();
            AppLogger.info(TAG, "showLogoutDialog, isShowLogoutDialog = " + isShowLogoutDialog);
            if (isShowLogoutDialog) {
                return;
            }
            DialogUtils.setShowDisconnectDialog(true);
        }
        // Empty title, one done button, not cancelable; the button clears the shared flag and
        // picks the next page.
        TextContentDialog tcDialogHelper =
            TextContentDialog.ofTitleAndContent("",
                message);
        tcDialogHelper.buttonSetting(
            holder -> holder.appendFlatButton(2, Kits.getString(R.string.action_done),
                v -> {
                    tcDialogHelper.dismiss();
                    DialogUtils.setShowDisconnectDialog(false);
                    AppLogger.info(TAG, "showLogoutDialog user click action done button.");
                    // 判断是否开启混合场景，否则进入登录页面
                    BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(this);
                }));
        tcDialogHelper.setCancelable(false);
        tcDialogHelper.show(this.getSupportFragmentManager());
    }

    @Override
    public boolean toolBarMenuItemAdded(int itemId) {
        if (mBaseDataBinding == null) {
            AppLogger.error(TAG, "toolBarMenuItemAdded mBaseDataBinding is null");
            return false;
        }
        return mBaseDataBinding.contentView.toolbar.getMenu().findItem(itemId) != null;
    }

    /**
     * 添加生命周期观察者，同一类型的观察者最多添加count次
     */
    public void addObserver(LifecycleObserver observer, int count) {
        // Set even when the observer ends up not being added.
        loginFlag = true;
        // The first instance of a class is always added, whatever count is. Example: a class
        // already added once, then a call with count 2, adds it and stores 2; a further call with
        // count 2 is ignored because 2 > 2 fails.
        if (!observerMap.containsKey(observer.getClass())) {
            getLifecycle().addObserver(observer);
            observerMap.put(observer.getClass(), 1);
        } else {
            if (observerMap.get(observer.getClass()) != null) {
                Integer lastCount = observerMap.get(observer.getClass());
                if (count > lastCount) {
                    getLifecycle().addObserver(observer);
                    observerMap.put(observer.getClass(), lastCount + 1);
                }
            }
        }
    }

    @Override
    public void registerListener() {
        // 监听 系统语言修改
        // 注册系统语言变化的广播
        registerSystemLanguageChangeReceiver();
    }

    public void setViewStubLayout(@NonNull ViewStub viewStub, boolean isSolarChange,
        @LayoutRes int layoutId1, @LayoutRes int layoutId2) {
        // isSolarChange selects layoutId1, otherwise layoutId2; a ViewStub can be inflated only
        // once, so a second call on the same stub throws.
        viewStub.setLayoutResource(isSolarChange ? layoutId1 : layoutId2);
        viewStub.inflate();
    }

    /**
     * Show loading.
     *
     * @param isCanCancel isCanCancel
     */
    public void showLoading(boolean isCanCancel) {
        showLoading("", isCanCancel);
    }

    /**
     * 显示加载框 如需内容为空 调用{@link #showLoading()}
     *
     * @param message 要显示的内容
     */
    public void showLoading(String message) {
        showLoading(message, true);
    }

    /**
     * 显示加载框 如需内容为空 调用{@link #showLoading(boolean)}
     *
     * @param message     要显示的内容
     * @param isCancelled 当前加载是否可被取消
     */
    public void showLoading(String message, boolean isCancelled) {
        AppLogger.info(TAG, "showLoading " + this.getLocalClassName());

        // One fragment is reused: message and cancel flag are updated on every call, but
        // showDialogFragment does nothing while it is already added.
        if (mLoadingFragment == null) {
            mLoadingFragment = new LoadingDialogFragment();
        }

        mLoadingFragment.setMessage(message);

        mLoadingFragment.setCanKeyCancel(isCancelled);

        showDialogFragment(mLoadingFragment, "loading");
    }

    /**
     * Wifi sta listener impl
     *
     */
    public static class BaseWifiStateListener implements WifiLinkUtils.WifiStateListener {
        /**
         * Both are fixed at construction; registerListener creates a new instance for each
         * registration.
         */
        public final WifiLinkUtils wifiHelper;

        public final BaseActivity baseActivity;

        public BaseWifiStateListener(WifiLinkUtils wifiHelper, BaseActivity baseActivity) {
            this.wifiHelper = wifiHelper;
            this.baseActivity = baseActivity;
        }

        @Override
        public void onWifiAvailable() {
            AppLogger.info(TAG, "wifiConnected mBaseActivity = " + this.baseActivity);
            if (this.baseActivity != null) {
                this.baseActivity.dismissLoading();
            }
        }

        @Override
        public void onConnectionStatusChanged(NetworkInfo.State wifiConnectStatus) {
            AppLogger.info(TAG, "wifiConnectStatusChanged, wifi connect status changed: " + wifiConnectStatus);
            // If wifi_state has become false, the listener removes itself from the helper and
            // ignores the event.
            if (!ContProviderUtils.get("wifi_state", false)) {
                this.wifiHelper.unregisterListener();
                return;
            }

            // Only DISCONNECTED and DISCONNECTING continue, under the same suppression rules as
            // the resume check in registerAndCheckWifiState.
            if (wifiConnectStatus != NetworkInfo.State.DISCONNECTED &&
                wifiConnectStatus != NetworkInfo.State.DISCONNECTING) {
                return;
            }

            boolean isSitePowerMOpenSiteLastStep =
                ContProviderUtils.get("key_power_m_open_site_last_step", false);
            if (!isSitePowerMOpenSiteLastStep && !ReconnectManager.getInstance().isReconnectionEnabled()) {
                MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
            }
        }

        @Override
        public void onWifiStateChanged(int wifiState) {
            AppLogger.info(TAG, "wifiStatusChange wifiState = " + wifiState);
        }

        @Override
        public void onConnectFail(int errCode) {
            // A failed connect, like available Wi-Fi, only closes the loading dialog.
            AppLogger.error(TAG, "wifiConnectFail errCode = " + errCode);
            if (this.baseActivity != null) {
                this.baseActivity.dismissLoading();
            }
        }
    }
}
