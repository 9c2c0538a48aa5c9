/*
 * Reacts to app-wide MessageType notifications on behalf of a BaseActivity: onCreate subscribes to
 * MessageHolder, and observeMsgType routes each message through a fixed order of checks. Those
 * checks cover session expiry, a link lost before login, reconnect failure or progress, relogin
 * after reconnect, then logged-in timeout, session and WiFi expiry. Relogin runs doReconnectLogin,
 * then loginWithTimeout, then handleLoginResponse; on failure it posts WIFI_EXPIRE back into the
 * same channel, which can end in the logout dialog and logoutAndEndApp. The handlers share the
 * loginInProgress and delayed-dialog fields plus the global DialogUtils disconnect flag, which
 * keeps disconnect dialogs from stacking. Subclasses hook in through onConnectBreak2,
 * isCurrentLogin, onLoginSuccess and the overridable dialog methods.
 */
package com.velrotia.app.login.lifcycleobserver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.startup.DefaultObserverSubscriber;
import app.startup.StringAppender;

import app.connect.ServiceFacade;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.DialogUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.util.UiUtils;
import com.velrotia.jalrevia.button.DPCombineButton;

import io.reactivex.rxjava3.core.Observable;

import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import java.util.concurrent.TimeUnit;

import app.login.helper.MixedScenesUtil;

import app.usermanager.api.UserApi;

import app.iot.signal.ReconnectManager;

import app.bin.ProvisionStoreImpl;

import app.log.AppLogger;

import app.dialog2.TextContentDialog;

import socket.HeartbeatChecker;

import app.network.WifiLinkUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 登录业务的生命周期管理
 */
public class LoginLifeCycleObserver implements DefaultLifecycleObserver {

    /**
     * Used as the log tag and also as the fragment tag for every dialog shown through
     * showDialogFragment.
     */
    public static final String TAG = "LoginLifeCycleObserver";

    /**
     * 默认登录超时时间（秒）
     */
    public static final int DEFAULT_LOGIN_TIMEOUT = 30;

    /**
     * 默认按钮类型
     */
    public static final int DEFAULT_BUTTON_TYPE = 2;

    /**
     * 当前页面是否处理会话过期消息
     */
    public boolean receiveEnabled = true;

    /**
     * 登录是否正在进行中
     */
    public boolean loginInProgress;

    /**
     * 标记是否需要延时弹出断链对话框
     */
    public boolean needDelayShowDisconnectDialog;

    /**
     * 等待根据标记显示断链对话框
     */
    public boolean pendingDisconnectDialog;

    /**
     * 重连成功接口
     */
    public ReconnectCallback reconnectCallback;

    /**
     * Leaves receiveEnabled true, so this page handles TIME_EXPIRE and SESSION_EXPIRE.
     */
    public LoginLifeCycleObserver() {
    }

    /**
     * Passing false makes observeMsgType skip the special SESSION_EXPIRE dialog and drop
     * TIME_EXPIRE and SESSION_EXPIRE for logged-in users; all other message types are still
     * handled.
     */
    public LoginLifeCycleObserver(boolean receiveEnabled) {
        this.receiveEnabled = receiveEnabled;
    }

    /**
     * 带Bundle参数的构造，参数未使用
     *
     * @param savedInstanceSate 恢复数据
     */
    public LoginLifeCycleObserver(Bundle savedInstanceSate) {
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Every handler casts the owner to BaseActivity, so other owners are only logged and never
        // subscribed; a message reaching observeMsgType with such an owner would fail at the cast.
        if (!(owner instanceof BaseActivity)) {
            AppLogger.error(TAG, "owner must be BaseActivity");
            return;
        }
        // The owner is captured in the lambda and passed with each delivered message, so every
        // handler works on this activity.
        MessageHolder.getInstance().observeMsgType(owner, msgType -> observeMsgType(owner, msgType));
    }

    /**
     * Only logs after the interface's default, which does nothing; no subscription is touched
     * here.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        AppLogger.info(TAG, "onDestroy");
    }

    /**
     * Same as onDestroy: the default call is a no-op and the method only logs.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        AppLogger.info(TAG, "onPause");
    }

    public final void observeMsgType(LifecycleOwner owner, MessageType msgType) {
        AppLogger.info(TAG, "MsgType = " + msgType);
        // Every message clears loginInProgress, even one that starts a relogin; doReconnectLogin
        // sets it true again afterwards.
        loginInProgress = false;
        BaseActivity activity = (BaseActivity) owner;
        // This branch needs receiveEnabled, SESSION_EXPIRE and isRennoRel together; otherwise
        // SESSION_EXPIRE continues down and, for a logged-in user, ends in handleOtherMsgType's
        // dialog and logoutAndEndApp.
        if (receiveEnabled && msgType == MessageType.SESSION_EXPIRE && AppUtils.getInstance().isRennoRel()) {
            // For connect type "live_c" the expiry is ignored only when the mixed-scenes check
            // returns true; otherwise the session-ended dialog is shown.
            if (ServiceFacade.isConnectType("live_c") &&
                    MixedScenesUtil.checkAppInMixedScenes(activity, false)) {
                AppLogger.info(TAG, "observeMsgType, ChargeOneLiveC, ignore SESSION_EXPIRE.");
                return;
            }
            AppLogger.info(TAG, "observeMsgType, MsgType CHARGE_ONE action.");
            showSessionEndedDialog(activity);
            return;
        }
        // Checked before the login flag, so this dialog appears even when nobody is logged in.
        if (msgType == MessageType.LINK_DISCONNECTED_BEFORE_LOGIN) {
            AppLogger.info(TAG, "MsgType received. link disconnection before login.");
            showLinkDisconnectedDialog(activity);
            return;
        }
        // Both reconnect handlers and the relogin branch also run before the login check; each
        // handler returns true when it has consumed the message.
        if (handleReconnectFail(msgType, activity)) {
            return;
        }
        if (handleReconnecting(msgType, activity)) {
            return;
        }
        if (msgType == MessageType.RECONNECT_SUCCESS_AND_LOGIN) {
            doReconnectLogin(activity);
            return;
        }
        // Everything below needs the stored "login" flag, which reads as false when absent.
        if (!ContProviderUtils.get("login", false)) {
            AppLogger.info(TAG, "MsgType session action user not login.");
            return;
        }
        // With receiveEnabled false only these two types stop here; WIFI_EXPIRE and the delay
        // toggle still go on.
        if (!receiveEnabled && (msgType == MessageType.TIME_EXPIRE || msgType == MessageType.SESSION_EXPIRE)) {
            AppLogger.info(TAG, "MsgType session action this page does not handle mReceiver.");
            return;
        }
        // TIME_EXPIRE with key_site_app_http_login true shows the overtime dialog and calls
        // onSiteLoginTimeout instead of logging out; with the flag false the same message reaches
        // handleOtherMsgType, which shows that dialog and then calls logoutAndEndApp.
        if (isSiteSmuTimeoutExpired(msgType)) {
            AppLogger.info(TAG, "MsgType checkSiteSmuTimeoutExits.");
            showLogoutDialog(Kits.getString(R.string.dialog_overtime_message), activity, false);
            UiUtils.onSiteLoginTimeout(activity);
            return;
        }
        handleOtherMsgType(msgType, activity);
    }

    /**
     * 登录超时场景处理
     */
    private boolean checkSiteSmuTimeoutExits(boolean isSiteSmuLogin, MessageType msgType) {
        AppLogger.info(TAG, "checkSiteSmuTimeoutExits isSiteSmuLogin = " + isSiteSmuLogin);
        // Both conditions must hold; the login flag is read by the caller,
        // isSiteSmuTimeoutExpired.
        return MessageType.TIME_EXPIRE == msgType && isSiteSmuLogin;
    }

    /**
     * session过期以及长时间没操作过期等处理
     */
    public final void handleOtherMsgType(MessageType msgType, BaseActivity activity) {
        // Only TIME_EXPIRE and SESSION_EXPIRE fall through to logoutAndEndApp;
        // NEED_DELAY_SHOW_DISCONNECT_DIALOG and unmatched messages return, and the WiFi branch returns
        // because handleWifiExpire already ends the app.
        if (msgType == MessageType.TIME_EXPIRE) {
            AppLogger.info(TAG, "handleOtherCase MsgType TIME_EXPIRE.");
            showLogoutDialog(Kits.getString(R.string.dialog_overtime_message), activity, false);
        } else if (msgType == MessageType.SESSION_EXPIRE) {
            AppLogger.info(TAG, "handleOtherCase MsgType SESSION_EXPIRE.");
            showLogoutDialog(Kits.getString(R.string.uikit_user_session_ended_and_relogin), activity, false);
        } else if (checkWifiExpire(msgType)) {
            handleWifiExpire(activity);
            return;
        } else if (msgType == MessageType.NEED_DELAY_SHOW_DISCONNECT_DIALOG) {
            AppLogger.info(TAG, "handleOtherCase MsgType NEED_DELAY_SHOW_DISCONNECT_DIALOG " +
                    "isNeedDelayShowDisconnectDialog = " + needDelayShowDisconnectDialog);
            // 第二次收到该消息时显示等待中的断链dialog
            if (needDelayShowDisconnectDialog) {
                // The flag alternates. When set, it is cleared and any deferred dialog is shown;
                // when clear, it is set. showLogoutDialog also clears it when it defers, so a
                // message that arrives after a deferral sets it again rather than showing the
                // dialog.
                needDelayShowDisconnectDialog = false;
                showPendingDisconnectDialog(activity);
            } else {
                needDelayShowDisconnectDialog = true;
            }
            return;
        } else {
            AppLogger.info(TAG, "MsgType do nothing.");
            return;
        }
        AppLogger.info(TAG, "handleOtherCase logout.");
        logoutAndEndApp(activity);
    }

    /**
     * WiFi断开，提示断链后退出
     */
    public void handleWifiExpire(BaseActivity activity) {
        AppLogger.info(TAG, "handleWifiExpire MsgType WIFI_EXPIRE, show disconnect logout dialog.");
        // Passes true so the global disconnect flag stops a second dialog; logoutAndEndApp runs
        // next whether the dialog was shown, skipped or deferred.
        showLogoutDialog(Kits.getString(R.string.uikit_tcp_disconnect), activity, true);
        logoutAndEndApp(activity);
    }

    /**
     * 判断wifi连接断开
     */
    public final boolean checkWifiExpire(MessageType msgType) {
        // Read on every call, with a default of true when the key has never been stored.
        boolean isWifiExpire = ContProviderUtils.get("wifi_state", true);
        AppLogger.info(TAG, "checkWifiExpire, msgType = " + msgType + " isWifiExpire = " + isWifiExpire);
        return MessageType.WIFI_EXPIRE == msgType && isWifiExpire;
    }

    public final boolean isSiteSmuTimeoutExpired(MessageType msgType) {
        // The site HTTP login flag defaults to false, so an unset key never counts as a site
        // timeout.
        return checkSiteSmuTimeoutExits(ContProviderUtils.get("key_site_app_http_login", false), msgType);
    }

    /**
     * 重连失败时弹窗显示断链提示信息
     *
     * @return 是否已处理
     */
    public final boolean handleReconnectFail(MessageType msgType, BaseActivity activity) {
        // Read for every message, since this handler runs for all types that reach it.
        boolean isWifiExpire = ContProviderUtils.get("wifi_state", true);
        AppLogger.info(TAG, StringAppender.appendBoolean("handleReconnectFail, isWifiExpire = ", isWifiExpire));
        // RECONNECT_FAIL with wifi_state false returns false and falls through; for a logged-in
        // user it then reaches handleOtherMsgType, which only logs "do nothing".
        if (msgType == MessageType.RECONNECT_FAIL && isWifiExpire) {
            // Removes any reconnecting loader before the disconnect dialog appears.
            activity.dismissLoading();
            AppLogger.info(TAG, "handleReconnectFail show disconnect logout dialog.");
            showLogoutDialog(activity.getString(R.string.uikit_tcp_disconnect), activity, true);
            return true;
        }
        return false;
    }

    /**
     * 断链重连
     */
    public final boolean handleReconnecting(MessageType msgType, BaseActivity activity) {
        AppLogger.info(TAG, "handleReConnecting RECONNECTING");
        if (msgType == MessageType.RECONNECTING) {
            // When ReconnectManager handles reconnection, the activity shows its own reconnecting
            // UI and nothing else runs.
            if (ReconnectManager.getInstance().isReconnectionEnabled()) {
                // 显示断链重连loading
                activity.handleDisconnectedAndReconnecting();
                return true;
            }
            String ssid = ProvisionStoreImpl.getInstance().getSsid();
            // 未连接到保存的WiFi网络时，直接拦截后续业务处理逻辑
            if (!WifiLinkUtils.getInstance().isWifiConnectedTo(ssid)) {
                return true;
            }
            // Defaults to false, so the loading is shown unless the pile-to-router step was
            // recorded as finished.
            boolean isPileConnectRouterFinish = ContProviderUtils.get("key_is_pile_connect_router_finish",
                    false);
            AppLogger.info(TAG,
                    StringAppender.appendBoolean("handleReConnecting onConnectBreak, isPileConnectRouterFinish = ",
                            isPileConnectRouterFinish));
            // The subclass hook runs before the loading decision, for every RECONNECTING message
            // that gets this far.
            onConnectBreak2();
            if (!isPileConnectRouterFinish) {
                activity.showLoading(false);
            }
            return true;
        }

        return false;
    }

    /**
     * 子类实现
     */
    public void onConnectBreak2() {
    }

    /**
     * 退出application
     */
    public static void launchLoginActivity() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the task before the login
        // route starts, so the user cannot go back to the expired session.
        RouterUtils.startActivity("/galroren/DpLoginActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Static so logoutAndEndApp can use it as a method reference inside flatMap; the only
     * parameter sent is the device client id.
     */
    public static Observable<BaseResponse<String>> logoutRequest(UserApi userApi) {
        UserParam param = new UserParam();
        param.setAppClientId(DeviceUtils.getClientId());
        return userApi.logout(param);
    }

    public final void logoutAndEndApp(BaseActivity activity) {
        AppLogger.info(TAG, "logout");
        // The app is ended synchronously first; the logout call then fetches UserApi
        // asynchronously on the io scheduler, delivers on the main thread and is handed to
        // subscribeDefaultObserver.
        AppUtils.getInstance().endApp(activity.getAppId());
        DefaultObserverSubscriber.subscribeDefaultObserver(
                ServiceFacade.getServiceAsync(UserApi.class).flatMap(LoginLifeCycleObserver::logoutRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * 登出
     */
    public final void logoutWithSocketOption(BaseActivity activity, boolean isNeedCloseSocket) {
        AppLogger.info(TAG, "logout appId = " + activity.getAppId() + " isNeedCloseSocket = " + isNeedCloseSocket);
        // Only a true flag ends the app; the relogin path passes false so the app stays up. The
        // same flag is also forwarded to getLoginToken.
        if (isNeedCloseSocket) {
            AppUtils.getInstance().endApp(activity.getAppId());
        }
        DefaultObserverSubscriber.subscribeDefaultObserver(ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> {
                    UserParam param = new UserParam();
                    param.setAppClientId(DeviceUtils.getClientId());
                    return userApi.getLoginToken(param, isNeedCloseSocket);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * 登录成功回调，子类可重写
     */
    public void onLoginSuccess() {
        AppLogger.info(TAG, "onLoginSuccess method start.");
        // 插座断网重连成功后需要执行任务
        if (reconnectCallback != null && ServiceFacade.isConnectType("charge_pile")) {
            AppLogger.info(TAG, "onLoginSuccess call back onReconnectSuccess.");
            reconnectCallback.onReconnectSuccess();
        }
    }

    /**
     * 处理断链后重新登录
     *
     * @param activity activity
     */
    public final void doReconnectLogin(BaseActivity activity) {
        // The stored pair is invalid if it is null or either part is empty.
        final Pair<String, String> credential = ProvisionStoreImpl.getInstance().getCredentials();
        boolean isInvalidLoginInfo =
                credential == null || TextUtils.isEmpty(credential.first) || TextUtils.isEmpty(credential.second);
        AppLogger.info(TAG,
                "reconnectSuccessAndLogin isInvalidLoginInfo = " + isInvalidLoginInfo + " isCurrentLoginFlag = " +
                        isCurrentLogin());
        // Stops only when the credentials are invalid and isCurrentLogin is true; the base
        // isCurrentLogin returns false, so without an override this class always goes on.
        if (isInvalidLoginInfo && isCurrentLogin()) {
            activity.dismissLoading();
            return;
        }
        // Set after observeMsgType cleared it; the failure paths in loginWithTimeout and
        // handleLoginResponse clear it again.
        loginInProgress = true;
        AppLogger.info(TAG, "reconnectSuccessAndLogin do logout.");
        // Requests the login token without ending the app, as a separate stream subscribed before
        // the login request below.
        logoutWithSocketOption(activity, false);

        // 登录前，将key_auth_by_twice_challenge设置为false
        ContProviderUtils.put("key_auth_by_twice_challenge", false);

        // Example: with reconnection enabled and handleLoginResult returning false the timeout is
        // 10 s; with reconnection disabled it stays 30 s.
        int timeout = DEFAULT_LOGIN_TIMEOUT;
        if (ReconnectManager.getInstance().isReconnectionEnabled()) {
            // A true result skips the login here and leaves loginInProgress true.
            if (ReconnectManager.getInstance().handleLoginResult(isInvalidLoginInfo)) {
                return;
            }
            timeout = 10;
        }
        AppLogger.info(TAG, "reconnectSuccessAndLogin do login.");
        loginWithTimeout(credential, timeout, activity);
    }

    /**
     * 使用登录凭证重新登录
     *
     * @param credential 登录凭证
     * @param timeout 超时时间（秒）
     * @param activity 当前页面
     */
    public final void loginWithTimeout(Pair<String, String> credential, int timeout, BaseActivity activity) {
        // The service is obtained asynchronously; loginByAuth is built inside flatMap on the io
        // scheduler and results arrive on the main thread.
        Observable<BaseResponse<LoginResult>> observable = ServiceFacade.getServiceAsync(UserApi.class).flatMap(userApi -> {
            UserParam param = new UserParam(credential.first, credential.second);
            AppLogger.info(TAG, "reconnectSuccessAndLogin start login.");
            return userApi.loginByAuth(param);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Loading is shown when the stream is subscribed; the RxJava timeout fails the stream if
        // no response arrives within the chosen number of seconds.
        observable.doOnLifecycle(disposable -> activity.showLoading(), Functions.EMPTY_ACTION).timeout(timeout, TimeUnit.SECONDS)
                .subscribe(new BaseObserver<>(new IObserverCallBack<LoginResult>() {
                    @Override
                    public void handleSslError(CertException certException) {
                        // Both SSL and login failures clear loginInProgress and post WIFI_EXPIRE.
                        // For a logged-in user with wifi_state true, that message leads to the
                        // disconnect dialog and logoutAndEndApp.
                        activity.dismissLoading();
                        AppLogger.error(TAG,
                                "handleLoginObserver user login ssl error = " + certException.getMessage());
                        loginInProgress = false;
                        MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        activity.dismissLoading();
                        AppLogger.error(TAG, "handleLoginObserver user login failed, The code = " + errorCode);
                        loginInProgress = false;
                        MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
                    }

                    @Override
                    public void onSucceed(BaseResponse<LoginResult> loginResult) {
                        // Transport success only; handleLoginResponse still checks whether the
                        // response itself succeeded.
                        activity.dismissLoading();
                        AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(loginResult,
                                new StringBuilder("handleLoginObserver handle deal login observer, code = ")));
                        handleLoginResponse(loginResult, credential);
                    }
                }, null, false));
    }

    /**
     * The base version returns false, so doReconnectLogin's early return needs a subclass that
     * overrides it.
     */
    public boolean isCurrentLogin() {
        return false;
    }

    public final void handleLoginResponse(BaseResponse<LoginResult> loginResult, Pair<String, String> credential) {
        // An unsuccessful response is treated like a transport failure. On success this class
        // leaves loginInProgress as it was.
        if (!loginResult.isSuccess()) {
            MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
            loginInProgress = false;
            return;
        }
        // Stores the pair for "live_c" only when nothing is stored yet, so existing credentials
        // are never overwritten.
        if (ProvisionStoreImpl.getInstance().getCredentials() == null &&
                ServiceFacade.isConnectType("live_c")) {
            ProvisionStoreImpl.getInstance().setCredentials(credential.first, credential.second);
        }
        // [1]只有LiveC登录成功后才触发心跳检测
        if (ServiceFacade.isConnectType("live_c")) {
            AppLogger.info(TAG, "SocketConnectHeart.getInstance().startCheck();");
            HeartbeatChecker.getInstance().startCheck();
        }

        // [2]如果是ChargeOne或者是充电桩，则走postOnLoginSuccess()
        if (ServiceFacade.isChargeOneType() ||
                ServiceFacade.isConnectType("charge_pile")) {
            // For ChargeOne and charging-pile types, onLoginSuccess goes through UiUtils.post
            // instead of being called directly.
            postOnLoginSuccess();
        } else {
            onLoginSuccess();
        }
    }

    public final void postOnLoginSuccess() {
        UiUtils.post(this::onLoginSuccess);
    }

    /**
     * session 会话过期弹框
     */
    public final void showSessionEndedDialog(BaseActivity activity) {
        // The UX2 theme uses BottomBuilder and buildMsgDialog; other themes use the plain builder
        // and build.
        com.velrotia.app.uikit.views.CommonDialog2.Builder builder =
                activity.isThemeUx2() ? new com.velrotia.app.uikit.views.CommonDialog2.BottomBuilder() : new com.velrotia.app.uikit.views.CommonDialog2.Builder();
        builder.setMessage(Kits.getString(R.string.uikit_user_session_ended_and_relogin))
                .setLeftButtonHidden(true)
                .setConfirmListener(LoginLifeCycleObserver::launchLoginActivity);
        BaseDialogFragment2 sessionEndDialog;
        if (activity.isThemeUx2()) {
            sessionEndDialog = builder.buildMsgDialog();
        } else {
            sessionEndDialog = builder.build();
        }
        // With key cancel disabled, the confirm button is the way out, and it relaunches login
        // with the task cleared.
        sessionEndDialog.setCanKeyCancel(false);
        activity.showDialogFragment(sessionEndDialog, TAG);
    }

    /**
     * 链路未打通时页面退出提示弹框
     */
    public void showLinkDisconnectedDialog(final BaseActivity activity) {
        com.velrotia.app.uikit.views.CommonDialog2.Builder builder =
                activity.isThemeUx2() ? new com.velrotia.app.uikit.views.CommonDialog2.BottomBuilder() : new com.velrotia.app.uikit.views.CommonDialog2.Builder();
        builder.setMessage(Kits.getString(R.string.uikit_tcp_disconnect))
                .setLeftButtonHidden(true)
                .setConfirmListener(() -> finishOnDisconnectConfirm(activity));
        BaseDialogFragment2 linkDisconnectedDialog;
        if (activity.isThemeUx2()) {
            linkDisconnectedDialog = builder.buildMsgDialog();
        } else {
            linkDisconnectedDialog = builder.build();
        }
        linkDisconnectedDialog.setCanKeyCancel(false);
        // Not guarded by the global disconnect flag, so repeated messages can show this dialog
        // more than once.
        activity.showDialogFragment(linkDisconnectedDialog, TAG);
    }

    private static void finishOnDisconnectConfirm(BaseActivity activity) {
        // With the wait-login flag set, confirm routes out of mixed scenes; otherwise it runs the
        // mixed-scenes check in its acting mode and ignores the result. Both paths then reset the
        // flag and finish the activity.
        if (ReconnectManager.getInstance().isWaitLoginFlag()) {
            MixedScenesUtil.routeFromMixedScenes(activity);
        } else {
            MixedScenesUtil.checkAppInMixedScenes(activity, true);
        }
        AppLogger.info(TAG, "showDisconnectionDialog user click confirm button.");
        // Resetting the global flag lets a later disconnect dialog appear.
        DialogUtils.setShowDisconnectDialog(false);
        activity.finish();
    }

    public final void showDisconnectDialog(BaseActivity activity, boolean isUx2Style, String msg, boolean isShowLogoutDialog) {
        // 避免多次弹框
        if (isShowLogoutDialog) {
            // The flag is set before the dialog is built, so a second call arriving meanwhile
            // returns early; the confirm handlers clear it.
            boolean logoutDialogFlag = DialogUtils.getShowDisconnectDialog();
            AppLogger.info(TAG, StringAppender.appendBoolean("showDisConnectDialog, isShowLogoutDialog = ", logoutDialogFlag));
            if (logoutDialogFlag) {
                return;
            }
            DialogUtils.setShowDisconnectDialog(true);
        }
        // The dialog style is chosen by the caller's isUx2Style rather than read from the
        // activity.
        com.velrotia.app.uikit.views.CommonDialog2.Builder builder = isUx2Style ? new com.velrotia.app.uikit.views.CommonDialog2.BottomBuilder() : new com.velrotia.app.uikit.views.CommonDialog2.Builder();
        builder.setMessage(msg)
                .setLeftButtonHidden(true)
                .setConfirmListener(() -> confirmDisconnectDialog(activity));
        BaseDialogFragment2 dialogFragment2;
        if (isUx2Style) {
            dialogFragment2 = builder.buildMsgDialog();
        } else {
            dialogFragment2 = builder.build();
        }
        dialogFragment2.setCanKeyCancel(false);
        activity.showDialogFragment(dialogFragment2, TAG);
    }

    private static void confirmDisconnectDialog(BaseActivity activity) {
        AppLogger.info(TAG, "showDisConnectDialog user click confirm button.");
        DialogUtils.setShowDisconnectDialog(false);
        MixedScenesUtil.routeFromMixedScenes(activity);
    }

    private static void bindLogoutButton(TextContentDialog logoutDialog, BaseActivity activity, DPCombineButton button) {
        // Dismisses the dialog and resets the global flag before routing, mirroring
        // confirmDisconnectDialog.
        button.appendFlatButton(DEFAULT_BUTTON_TYPE, Kits.getString(R.string.action_done), v -> {
            logoutDialog.dismiss();
            DialogUtils.setShowDisconnectDialog(false);
            AppLogger.info(TAG, "showLogoutDialog user click action done button.");
            MixedScenesUtil.routeFromMixedScenes(activity);
        });
    }

    /**
     * "live_c" and "live_c_li_battery" apps under UX2 get a TextContentDialog; every other case
     * goes through showDisconnectDialog.
     */
    public void showLogoutDialog(String content, BaseActivity activity, boolean isShowLogoutDialog) {
        AppLogger.error(TAG, "Show logout dialog, wifi rssi: " + WifiLinkUtils.getSignalStrength(activity) + " "
                + "isNeedDelayShowDisconnectDialog = " + needDelayShowDisconnectDialog + " isDisconnectDialog = " +
                isShowLogoutDialog);
        String appId = activity.getAppId();
        boolean isUx2 = activity.isThemeUx2();
        // 若需要延时显示断链弹框，则此时不显示，仅标记等待显示
        if (needDelayShowDisconnectDialog) {
            // Deferral drops this content and flag; showPendingDisconnectDialog later always uses
            // the TCP-disconnect text with the dedupe flag set to true.
            needDelayShowDisconnectDialog = false;
            pendingDisconnectDialog = true;
            return;
        }
        // 非LiveC应用直接显示断链弹框
        if (!StringUtils.hasEquals(appId, "live_c") &&
                !StringUtils.hasEquals(appId, "live_c_li_battery")) {
            showDisconnectDialog(activity, isUx2, content, isShowLogoutDialog);
            return;
        }

        // Live C apps without UX2 use the same common dialog as other apps.
        if (!isUx2) {
            showDisconnectDialog(activity, false, content, isShowLogoutDialog);
            return;
        }
        // The same dedupe as in showDisconnectDialog, repeated because this branch does not go
        // through that method.
        if (isShowLogoutDialog) {
            boolean logoutDialogFlag = DialogUtils.getShowDisconnectDialog();
            AppLogger.info(TAG, StringAppender.appendBoolean("showLogoutDialog, isShowLogoutDialog = ", logoutDialogFlag));
            if (logoutDialogFlag) {
                return;
            }
            DialogUtils.setShowDisconnectDialog(true);
        }
        // The title is empty, so only the content text is given.
        TextContentDialog logoutDialog = TextContentDialog.ofTitleAndContent("", content);
        logoutDialog.buttonSetting(button -> bindLogoutButton(logoutDialog, activity, button));
        logoutDialog.setCancelable(false);
        logoutDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * 显示等待的断链弹框
     */
    public void showPendingDisconnectDialog(BaseActivity activity) {
        // Does nothing when no dialog was deferred; the marker is cleared after showLogoutDialog
        // returns.
        if (pendingDisconnectDialog) {
            showLogoutDialog(Kits.getString(R.string.uikit_tcp_disconnect), activity,
                    true);
            pendingDisconnectDialog = false;
        }
    }

    /**
     * Stays true after a successful login, because only the failure paths and the next incoming
     * message clear it.
     */
    public boolean isLoginInProgress() {
        return loginInProgress;
    }

    /**
     * 重连成功的接口
     */
    public void setReconnectCallback(ReconnectCallback callback) {
        // Holds one callback; a later call replaces the earlier one, and passing null turns the
        // callback off.
        this.reconnectCallback = callback;
    }

    /**
     * 插座断网重连成功后需要执行任务的接口
     *
     * <p>需要在登录成功后执行某些任务，再放此接口中</p>
     */
    public interface ReconnectCallback {
        /**
         * 重连成功回调
         */
        void onReconnectSuccess();
    }
}
