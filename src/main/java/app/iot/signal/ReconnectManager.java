/*
 * Drives Wi-Fi reconnection through a process-wide singleton. startReconnectTask either gives up,
 * defers or starts connecting, and connectToTargetWifi chooses between joining the target Wi-Fi
 * and opening the socket directly. The WifiStateListener callbacks finish a Wi-Fi join by linking
 * the socket or by failing. State lives in plain flags on the one instance: waitWifiConnect gates
 * those callbacks, needDelayReconnect and happenBrokenFlag record a break that waits for
 * resumeDelayedReconnect, and brokenForceOut sends an attempt straight to failure. Progress goes
 * out through the registered ReconnectCallBack, through MessageHolder message types and through
 * the login and wifi_state entries in ContProviderUtils.
 */
package app.iot.signal;

import android.util.Pair;

import androidx.annotation.NonNull;

import app.encrypt2.ApiKeyEncryptManager;
import app.log.AppLogger;
import app.network.TcpClient;
import app.network.WifiLinkUtils;
import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.R;

import java.util.Optional;

import pelviren.PelviRenWifi;

/**
 * wifi重连管理类
 *
 */
public class ReconnectManager implements WifiLinkUtils.WifiStateListener {
    public static final int MAX_RECONNECT_TIMES = 10;

    public static final String TAG = "ReconnectManager";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object. Many
     * methods read their flags through this instance rather than through this.
     */
    public static volatile ReconnectManager instance = null;

    public ReconnectCallBack reconnectCallBack;

    /**
     * 保存加密的wifi账号密码
     */
    public Pair<String, String> wifiAccount;

    public Pair<String, String> savedWifiAccount;

    /**
     * 是否允许重连
     */
    public boolean reconnectionEnabled;

    /**
     * 用于标志目前是否在等待wifi对象连接到
     */
    public boolean waitWifiConnect;

    /**
     * 是否需要延迟重连
     */
    public boolean needDelayReconnect;

    /**
     * 正常业务中，是否发生连接断开
     */
    public boolean happenBrokenFlag;

    /**
     * 是否意外退出登陆
     */
    public boolean brokenForceOut;

    /**
     * 是否重连失败
     */
    public boolean reconnectFail;

    /**
     * 是否处于等待登录成功状态
     */
    public boolean waitLoginFlag;

    /**
     * 最后一次记录的心跳时间
     */
    public int retryCount = 0;

    /**
     * 显示重连提示
     *
     * @param callBack 回调
     */
    public static void notifyReconnectTip(ReconnectCallBack callBack) {
        showReconnectTip(callBack);
    }

    /**
     * getInstance
     *
     * @return ReconnectManager
     */
    public static ReconnectManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (ReconnectManager.class) {
                if (instance == null) {
                    instance = new ReconnectManager();
                }
            }
        }
        return instance;
    }

    /**
     * 通过回调显示重连中的提示语
     *
     * @param callBack 回调
     */
    public static void showReconnectTip(ReconnectCallBack callBack) {
        // Shows the localized reconnecting tip. callBack must be non-null, which
        // notifyReconnectCallback guarantees before it gets here.
        callBack.onReconnectStatus(true, Kits.getString(R.string.plt_reconnecting_tips));
    }

    /**
     * 设置是否需要延迟重连
     *
     * @param needDelayReconnect true-需要延迟重连 false-不需要延迟重连
     */
    public void setNeedDelayReconnect(boolean needDelayReconnect) {
        this.needDelayReconnect = needDelayReconnect;
    }

    /**
     * 刷新连接状态回调
     *
     * @param reconnectCallBack 待回调的对象
     */
    public void setReconnectCallBack(ReconnectCallBack reconnectCallBack) {
        this.reconnectCallBack = reconnectCallBack;
    }

    /**
     * 设置是否允许重连，同时清除意外退出登陆标记
     *
     * @param isEnable true-允许 false-不允许
     */
    public void setReconnectionEnable(boolean isEnable) {
        AppLogger.info(TAG, "setReconnectionEnable " + isEnable);
        reconnectionEnabled = isEnable;
        // Changing the enable state in either direction clears brokenForceOut, so a force-out
        // recorded earlier does not carry over into a new session.
        brokenForceOut = false;
    }

    /**
     * 是否重连失败
     *
     * @return reconnectFail reconnectFail
     */
    public boolean isReconnectFail() {
        return reconnectFail;
    }

    /**
     * 是否处于等待登录成功状态
     *
     * @return waitLoginFlag
     */
    public boolean isWaitLoginFlag() {
        return waitLoginFlag;
    }

    /**
     * 设置状态
     *
     * @param reconnectFail reconnectFail
     */
    public void setReconnectFail(boolean reconnectFail) {
        this.reconnectFail = reconnectFail;
    }

    /**
     * setWaitLoginFlag
     *
     * @param waitLoginFlag waitLoginFlag
     */
    public void setWaitLoginFlag(boolean waitLoginFlag) {
        this.waitLoginFlag = waitLoginFlag;
    }

    /**
     * 重连等待连接wifi
     *
     * @param waitWifiConnect true-在循环检测是否连接上wifi对象 false-不需要循环
     */
    public void setWaitWifiConnect(boolean waitWifiConnect) {
        this.waitWifiConnect = waitWifiConnect;
    }

    /**
     * 启动重连任务,执行wifi连接或socket连接
     *
     * @param callBack 自己定义的登录回调
     */
    public void startReconnectTask(@NonNull ReconnectCallBack callBack) {
        // The callback is stored first so that handleReconnectFail, which runs next on a
        // forced-out break, can hide the tip through it.
        instance.reconnectCallBack = callBack;
        AppLogger.info(TAG, "now start reconnect task");
        if (instance.isBrokenForceOut()) {
            AppLogger.info(TAG, "isBrokenForceOut true");
            handleReconnectFail();
            return;
        }

        boolean isNeedDelay = instance.isNeedDelayReconnect();
        if (isNeedDelay) {
            // A deferred reconnect only records that a break happened. resumeDelayedReconnect
            // later reports it as RECONNECTING instead of connecting here.
            instance.setHappenBrokenFlag(true);
            AppLogger.info(TAG, "disconnected but need delay reconnect");
            return;
        }

        // The tip is shown here and again by linkWifi or linkSocket, so the callback must tolerate
        // repeated calls.
        notifyReconnectCallback();
        connectToTargetWifi();
    }

    @Override
    public void onWifiStateChanged(int wifiState) {
        // 不处理wifi状态变化
    }

    @Override
    public void onWifiAvailable() {
        // Only the first Wi-Fi result after linkWifi takes effect, because clearing
        // waitWifiConnect turns later available or failure events into no-ops.
        if (instance.isWaitWifiConnect()) {
            instance.setWaitWifiConnect(false);
            linkSocket();
        }
    }

    @Override
    public void onConnectFail(int errCode) {
        if (instance.isWaitWifiConnect()) {
            instance.setWaitWifiConnect(false);
            handleReconnectFail();
        }
    }

    /**
     * 缓存wifi账号密码
     *
     * @param ssid     wifi名称
     * @param password wifi密码
     */
    public void saveWifiAccount(String ssid, String password) {
        // Only the encrypted strings are kept, and each call replaces the earlier pair.
        String encryptUser = ApiKeyEncryptManager.encrypt(ssid);
        String encryptPwd = ApiKeyEncryptManager.encrypt(password);
        wifiAccount = new Pair<>(encryptUser, encryptPwd);
    }

    public final void connectToTargetWifi() {
        // 重置登录标记
        ContProviderUtils.put("login", Boolean.FALSE);
        AppLogger.info(TAG, "current wifi is target wifi: " + WifiLinkUtils.getInstance().isWifiConnectedToTarget());
        if (!WifiLinkUtils.getInstance().isWifiConnectedToTarget()) {
            linkWifi();
        } else {
            linkSocket();
        }
    }

    /**
     * clearWifiAccount
     */
    public void clearWifiAccount() {
        wifiAccount = null;
    }

    /**
     * getWifiAccount
     *
     * @return 解密后的wifi账号密码
     */
    public Pair<String, String> getWifiAccount() {
        // Decrypts into a new pair on every call, and returns null before saveWifiAccount has run
        // or after clearWifiAccount.
        return wifiAccount == null ? null
                : new Pair<>(ApiKeyEncryptManager.decrypt(wifiAccount.first),
                ApiKeyEncryptManager.decrypt(wifiAccount.second));
    }

    /**
     * 获取最后一次记录的心跳时间
     *
     * @return 最后一次记录的心跳时间
     */
    public int getLastHeartBeatTime() {
        return retryCount;
    }

    /**
     * 获取回调接口
     *
     * @return 回调接口
     */
    public ReconnectCallBack getReconnectCallBack() {
        return reconnectCallBack;
    }

    /**
     * 恢复延迟重连
     */
    public void resumeDelayedReconnect() {
        if (instance.isNeedDelayReconnect()) {
            instance.setNeedDelayReconnect(false);
            // RECONNECTING is posted only when a break arrived while the reconnect was deferred.
            // Otherwise only the delay flag is cleared.
            if (instance.isHappenBroken()) {
                MessageHolder.getInstance().notifyMsgType(MessageType.RECONNECTING);
                instance.setHappenBrokenFlag(false);
            }
        }
    }

    /**
     * 是否正常业务中，发生连接断开
     *
     * @return 发生连接断开返回true，否则返回false
     */
    public boolean isHappenBroken() {
        return happenBrokenFlag;
    }

    /**
     * 是否意外退出登陆
     *
     * @return 是否意外退出登陆 true：是
     */
    public boolean isBrokenForceOut() {
        return brokenForceOut;
    }

    public final void handleReconnectFail() {
        AppLogger.info(TAG, "handleReconnectFail");
        // 取消仍然注册着的wifi监听器
        WifiLinkUtils.getInstance().unregisterListener();
        if (reconnectCallBack != null) {
            // isShow false with an empty tip tells the callback to hide the reconnecting tip.
            reconnectCallBack.onReconnectStatus(false, "");
        }
        // 连接wifi失败后，取消等待状态，标记重连失败
        getInstance().setWaitWifiConnect(false);
        // Failure writes the same login and wifi_state values that a valid login writes in
        // handleLoginResult.
        ContProviderUtils.put("login", Boolean.TRUE);
        ContProviderUtils.put("wifi_state", Boolean.TRUE);
        MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
        // reconnectFail stays true until setReconnectFail(false), which is the only place in this
        // class that clears it.
        reconnectFail = true;
    }

    /**
     * 处理登录异常。更新登录安全页面
     *
     * @param isInvalidLoginInfo 是否登录异常
     * @return 是否需要登录
     */
    public boolean handleLoginResult(boolean isInvalidLoginInfo) {
        // An invalid login ends the attempt through the failure path and returns true so the
        // caller asks for a new login.
        if (isInvalidLoginInfo) {
            handleReconnectFail();
            return true;
        } else {
            ContProviderUtils.put("login", Boolean.TRUE);
            ContProviderUtils.put("wifi_state", Boolean.TRUE);
            return false;
        }
    }

    public final void notifyReconnectCallback() {
        // Optional.ofNullable skips the tip when no callback is registered.
        Optional.ofNullable(reconnectCallBack).ifPresent(new ReconnectTipConsumer());
    }

    public final void linkSocket() {
        AppLogger.info(TAG, "ready to link socket");
        // The socket link goes through PelviRenWifi bound to the shared TcpClient. This method
        // only calls onPrepareConnect and does not wait for the outcome.
        PelviRenWifi pelviRenWifi = PelviRenWifi.getInstance(TcpClient.getInstance());
        pelviRenWifi.onPrepareConnect();
        notifyReconnectCallback();
    }

    public final void linkWifi() {
        AppLogger.info(TAG, "ready to link wifi");
        // The listener is registered before the checks, so the unregister in handleReconnectFail
        // also covers the early exits below.
        WifiLinkUtils.getInstance().registerListener(this);
        AppLogger.info(TAG, "is system wifi open: " + WifiLinkUtils.getInstance().isWifiEnabled());
        // 系统WiFi没有打开，直接跳出
        if (!WifiLinkUtils.getInstance().isWifiEnabled()) {
            handleReconnectFail();
            return;
        }
        Pair<String, String> wifiInfo = instance.getWifiAccount();
        // 需要连接wifi 而wifi名称为空  直接跳出 避免登录异常
        boolean isEmptyWifiSsid = wifiInfo == null || Kits.isEmptySting(wifiInfo.first);
        if (isEmptyWifiSsid) {
            handleReconnectFail();
            return;
        }

        notifyReconnectCallback();
        // waitWifiConnect is set before connectWpa so that a callback fired during that call is
        // not ignored.
        instance.setWaitWifiConnect(true);
        WifiLinkUtils.getInstance().connectWpa(wifiInfo.first, wifiInfo.second);
    }

    /**
     * 允许重连时，设置是否意外退出登陆
     *
     * @param brokenForceOut true-是 false-否
     */
    public void setBrokenForceOut(boolean brokenForceOut) {
        // While reconnection is disabled the call has no effect, so the flag can only be raised
        // during an enabled session.
        if (instance.isReconnectionEnabled()) {
            this.brokenForceOut = brokenForceOut;
        }
    }

    /**
     * setHappenBrokenFlag
     *
     * @param happenBrokenFlag happenBrokenFlag
     */
    public void setHappenBrokenFlag(boolean happenBrokenFlag) {
        this.happenBrokenFlag = happenBrokenFlag;
    }

    /**
     * 是否需要延迟重连
     *
     * @return needDelayReconnect
     */
    public boolean isNeedDelayReconnect() {
        return needDelayReconnect;
    }

    /**
     * 是否允许重连
     *
     * @return true-允许 false-不允许
     */
    public boolean isReconnectionEnabled() {
        return reconnectionEnabled;
    }

    /**
     * 判断是否在等待wifi连接
     *
     * @return 判断是否在等待wifi连接 true：是
     */
    public boolean isWaitWifiConnect() {
        return waitWifiConnect;
    }

    /**
     * 设置最后一次记录的心跳时间
     *
     * @param lastRecordHeartBeatTime 心跳时间
     */
    public void setLastHeartBeatTime(int lastRecordHeartBeatTime) {
        retryCount = lastRecordHeartBeatTime;
    }

    /**
     * 重置重连相关的状态
     */
    public void resetReconnectState() {
        // setReconnectionEnable(false) at the end clears brokenForceOut anyway, so it ends false
        // even if reconnection was already disabled here.
        setBrokenForceOut(false);
        setNeedDelayReconnect(false);
        setWaitWifiConnect(false);
        setHappenBrokenFlag(false);
        instance.setReconnectionEnable(false);
    }

    /**
     * 重连回调
     */
    public interface ReconnectCallBack {
        /**
         * 是否有重连状态<p>
         * boolean isShow - 是否显示重连状态<br>
         * String tip - 重连中的提示语
         */
        void onReconnectStatus(boolean isShow, String tip);
    }
}
