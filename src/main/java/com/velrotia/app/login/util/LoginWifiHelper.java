/*
 * Connects the device to a Wi-Fi network given by SSID and password and reports the outcome to one
 * WifiStateListener on the main thread. startPolling drives a timer whose first tick calls
 * connect, which succeeds at once if already on the target network and otherwise uses a
 * WifiNetworkSpecifier request on Android 10 and above or a saved WifiConfiguration on older
 * releases. The tick after that counts as a timeout. A broadcast receiver forwards Wi-Fi on/off
 * and connection changes and can also confirm arrival on the target SSID. The observed lifecycle
 * registers the receiver on resume, unregisters it on pause and releases everything on destroy.
 */
package com.velrotia.app.login.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.PatternMatcher;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.base.helper.BroadcastHelper;
import com.velrotia.app.base.helper.WifiHelper;
import com.velrotia.app.base.util.ServiceUtils;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;
import com.huawei.secure.android.common.intent.SafeIntent;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;

/*
 * Wifi Helper
 */
public class LoginWifiHelper implements DefaultLifecycleObserver {
    static final String TAG = LoginWifiHelper.class.getSimpleName();

    /**
     * Negative so it cannot collide with the WifiManager WIFI_STATE_* values, zero to four, that
     * share the onWifiStateChanged channel; RESULT_DISCONNECTED follows the same rule.
     */
    public static final int RESULT_CONNECTED = -1;

    public static final int RESULT_DISCONNECTED = -2;

    /**
     * Serves both as the gap between timer ticks and as the effective timeout: the tick after the
     * one that starts connecting reports failure, so success must be posted within this many
     * milliseconds.
     */
    public static final int POLL_PERIOD_MS = 10000;

    /**
     * Target of the current attempt. It is null until the first poll tick calls connect, which is
     * how the timer tells a first tick from a timed-out one, and the receiver compares it with the
     * current SSID to detect arrival.
     */
    private String ssid;

    private WifiStateListener listener;

    private Context context;

    private WifiManager wifiManager;

    /**
     * Set only by scanWifi and kept unchanged while Wi-Fi is not enabled, so isSsidInScan may then
     * check an earlier scan.
     */
    private List<ScanResult> scanResults;

    private WifiStateReceiver receiver = null;

    private ConnectivityManager connectivityManager;

    /**
     * Callback of the pending Android 10+ request, set by connectApi29 and cleared only by
     * releaseNetwork, which also removes the process binding.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Handle of the polling timer; postConnected and postFailure dispose it so no further ticks
     * arrive after an outcome.
     */
    private Disposable disposable;

    public LoginWifiHelper(Activity context, Lifecycle lifecycle) {
        // With a null argument nothing is registered and both managers stay null.
        if (context == null || lifecycle == null) {
            AppLogger.info(TAG, "context or lifecycle is null.");
            return;
        }
        this.context = context;
        // Observing the lifecycle ties receiver registration to resume and pause, and the full
        // release to destroy.
        lifecycle.addObserver(this);
        connectivityManager = ServiceUtils.getConnectivityManager();
        wifiManager = ServiceUtils.getWifiManager();
        registerReceiver();
    }

    /**
     * 根据传入的状态，分发到监听器
     *
     * @param status wifi 状态
     */
    private void notifyWifiState(int status) {
        if (listener != null) {
            listener.onWifiStateChanged(status);
        }
    }

    /**
     * 连接成功通知.
     */
    private void notifyConnected() {
        if (listener != null) {
            listener.onConnected();
        }
    }

    /**
     * 注册 WiFi 状态监听器
     *
     * @param listener 外部注册的监听器，用于接收 WiFi 状态
     */
    public void setWifiListener(WifiStateListener listener) {
        AppLogger.error(TAG, "reg wifi listener: " + listener);
        this.listener = listener;
    }

    /**
     * 扫描wifi.
     *
     * @return true 成功；false 失败
     */
    private boolean scanWifi() {
        boolean result = false;
        int state = wifiManager.getWifiState();
        if (state == WifiManager.WIFI_STATE_ENABLED) {
            // startScan only requests a scan, and getScanResults returns whatever the system holds
            // at that moment, so a fresh scan may not be reflected yet; an empty non-null list
            // still counts as success.
            wifiManager.startScan();
            scanResults = wifiManager.getScanResults();
            result = scanResults != null;
        }

        return result;
    }

    /**
     * 连接WiFi
     *
     * @param ssid      WiFi SSID
     * @param pwd       WiFi 密码.
     */
    private void connect(String ssid, String pwd) {
        // Recorded before connecting so the receiver can match the target and the next timer tick
        // treats the attempt as timed out.
        this.ssid = ssid;
        // Already on the target network: success is posted at once without any request or
        // configuration change.
        if (ssid.equals(WifiHelper.getInstance().getSSID())) {
            postConnected();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                connectApi29(ssid, pwd);
            } else {
                connectLegacy(ssid, pwd);
            }
        }
    }

    /**
     * 释放
     */
    public void release() {
        AppLogger.error(TAG, "unreg wifi listener");
        this.listener = null;
        // Stops polling and drops any Android 10+ request and process binding before unregistering
        // the receiver; after onPause the receiver field is already null, so that step is skipped.
        disposeTimer();
        releaseNetwork();
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * 通知连接失败
     *
     * @param errorCode 失败原因
     */
    private void notifyFailure(int errorCode) {
        if (listener != null) {
            listener.onFailure(errorCode);
        }
    }

    /**
     * 目标 SSID 是否存在于扫描结果
     *
     * @param ssid 目标 SSID
     * @return true：扫描结果存在该 SSID，或扫描结果为空；false：扫描结果不存在该 SSID
     */
    public boolean isSsidInScan(String ssid) {
        // Starts true so an empty or missing scan list does not block connecting; only a non-empty
        // list with no exact SSID match gives false. Scan result SSIDs carry no quotes, so the raw
        // name is compared.
        boolean isSsidInScan = true;
        scanWifi();
        if (scanResults != null && scanResults.size() != 0) {
            isSsidInScan = false;
            for (int i = 0; i < scanResults.size(); i++) {
                if (scanResults.get(i).SSID.equals(ssid)) {
                    isSsidInScan = true;
                    break;
                }
            }
        }

        return isSsidInScan;
    }

    /**
     * 销毁定时器
     */
    public void disposeTimer() {
        // Covers calls made before the timer subscribed and calls after it was already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void releaseNetwork() {
        // Nothing to undo when no request is pending.
        if (connectivityManager == null || networkCallback == null) {
            return;
        }
        // The callback may already have unregistered itself in onLost or onUnavailable, which
        // makes this call throw IllegalArgumentException; the field is cleared either way.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (IllegalArgumentException e) {
            AppLogger.info(TAG, "network callback already unregistered");
        }
        networkCallback = null;
        // Clears any binding made in onAvailable so the process's traffic follows the default
        // network again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager.bindProcessToNetwork(null);
        }
    }

    /**
     * 和 WiFi 热点建立通信连接
     *
     * @param ssid      wifi ssid
     * @param pwd       wifi password
     */
    public void startPolling(String ssid, String pwd) {
        // Clearing the target makes the next tick a first tick, so each call starts a fresh
        // attempt.
        this.ssid = null;
        // Ticks at once and then every POLL_PERIOD_MS on RxJava's computation scheduler. Example:
        // start at 0 ms, connect runs at 0 ms, and unless a success or failure disposed the timer,
        // failure 65798 is posted at 10000 ms.
        Observable
                .interval(0, POLL_PERIOD_MS, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable disposable1) {
                        AppLogger.error(TAG, "onSubscribe()");
                        // Kept so postConnected and postFailure can stop the timer from whichever
                        // thread reports the outcome.
                        disposable = disposable1;
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Long unused) {
                        if (TextUtils.isEmpty(LoginWifiHelper.this.ssid)) {
                            LoginWifiHelper.this.connect(ssid, pwd);
                        } else {
                            // 关闭定时器
                            LoginWifiHelper.this.releaseNetwork();
                            // Timeout path: undoes the pending request and reports 65798; the post
                            // also disposes the timer.
                            LoginWifiHelper.this.postFailure(65798);
                        }
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.error(TAG, "onComplete ");
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) {
                        AppLogger.error(TAG, "onError ");
                        // No failure reaches the listener on this path; only the timer is stopped.
                        LoginWifiHelper.this.disposeTimer();
                    }
                });
    }

    @Override
    public void onDestroy(@NonNull final LifecycleOwner owner) {
        AppLogger.info(TAG, "activity destroy, release.");
        // Destroy performs the full release, so the listener, timer, request and receiver are all
        // dropped.
        release();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        AppLogger.info(TAG, "activity paused, release wifi receive.");
        unregisterReceiver();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        AppLogger.info(TAG, "activity resume, register wifi receive.");
        // Receiver registration follows pause and resume.
        registerReceiver();
    }

    /**
     * WiFi值类型
     */
    enum WifiCipherType {
        /**
         * WiFi 密文类型
         */
        WIFI_CIPHER_WEP,

        /**
         * WPA
         */
        WIFI_CIPHER_WPA,

        /**
         * 无密码加密
         */
        WIFI_CIPHER_NO_PASS,

        /**
         * 无效加密
         */
        WIFI_CIPHER_INVALID
    }

    /**
     * wifi状态改变接收类
     * <p>
     * 监听各种Wifi状态
     */
    class WifiStateReceiver extends SafeBroadcastReceiver {
        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            SafeIntent safeIntent = new SafeIntent(intent);
            String action = safeIntent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // 这个监听wifi的打开与关闭
                int wifiState = safeIntent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                // WifiManager.WIFI_STATE_* values are forwarded unchanged; a missing extra arrives
                // as 0.
                notifyWifiState(wifiState);
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                // 这个监听wifi的连接状态即是否连上了一个有效无线路由
                Parcelable parcelableExtra = safeIntent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only CONNECTED and DISCONNECTED are forwarded; intermediate states such as
                // CONNECTING are only logged.
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    AppLogger.error(TAG, "WIFI STATE: " + networkInfo.getState());
                    NetworkInfo.State state = networkInfo.getState();
                    if (state == NetworkInfo.State.CONNECTED) {
                        // 开始通信等
                        notifyWifiState(RESULT_CONNECTED);
                    } else if (state == NetworkInfo.State.DISCONNECTED) {
                        // 结束通信等操作
                        notifyWifiState(RESULT_DISCONNECTED);
                    }
                }
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                if (safeIntent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO) == null) {
                    return;
                }
                // 如果是含目标SSID，表示已连接
                String wifiSSID = WifiHelper.getInstance().getSSID();
                // Any connectivity broadcast that carries network info is reported as
                // RESULT_CONNECTED, whatever state it describes. Success is posted only when the
                // SSID that WifiHelper reports equals the current target.
                notifyWifiState(RESULT_CONNECTED);
                if (wifiSSID.equals(ssid)) {
                    postConnected();
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void connectApi29(String ssid, String pwd) {
        // Without both managers the attempt fails with 65798 instead of building a request.
        if (wifiManager == null || connectivityManager == null) {
            AppLogger.error(TAG, " ***** init first ***** ");
            postFailure(65798);
            return;
        }
        // A prefix pattern, so a target Cam also matches Cam-2; only a WPA2 passphrase is offered.
        WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                .setSsidPattern(new PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX))
                .setWpa2Passphrase(pwd)
                .build();

        // Dropping the INTERNET capability lets the request accept a local network that has no
        // internet access.
        NetworkRequest nr = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build();

        // Unregisters any earlier request before the callback field is replaced, so at most one
        // request stays pending.
        releaseNetwork();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                AppLogger.error(TAG, "mNetworkCallback onAvailable");
                // Binding routes all of the process's sockets over this network until
                // releaseNetwork unbinds it.
                connectivityManager.bindProcessToNetwork(network);
                postConnected();
            }

            @Override
            public void onLost(@NonNull Network network) {
                // Unregisters itself but leaves the field set and the binding in place;
                // releaseNetwork later tolerates the repeated unregister.
                super.onLost(network);
                AppLogger.error(TAG, "mNetworkCallback onLost");
                // 丢失可用的之前请求的网络
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }

            @Override
            public void onUnavailable() {
                // Reached when the system cannot provide a matching network; the callback
                // unregisters itself and reports 65798.
                super.onUnavailable();
                AppLogger.error(TAG, "mNetworkCallback onUnavailable");
                // 网络不可用的之前请求的网络。
                connectivityManager.unregisterNetworkCallback(networkCallback);
                postFailure(65798);
            }
        };
        // Results arrive later through the callback; this method returns at once.
        connectivityManager.requestNetwork(nr, networkCallback);
    }

    /**
     * 连接 WiFi 低版本
     *
     * @param ssid      WiFi SSID
     * @param pwd       WiFi Password
     */
    public void connectLegacy(String ssid, String pwd) {
        // 此处为WPA连接方式
        int netId;
        // Without the manager the attempt fails with 65798.
        if (wifiManager == null) {
            AppLogger.error(TAG, " ***** init first ***** ");
            postFailure(65798);
            return;
        }

        // Saved configurations keep the SSID in quotes, for example Cam becomes "Cam", so both
        // forms are matched below.
        String newSsid = "\"" + ssid + "\"";

        // 检测ssid是否在周围
        if (!isSsidInScan(ssid)) {
            // The SSID is absent from a non-empty scan: fails with 65797.
            postFailure(65797);
            // 如果周围不存在，退出
            return;
        }

        // Reuses a saved network of the same name instead of adding another entry.
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        // 是否已存在该网络
        for (int i = 0; existingConfigs != null && i < existingConfigs.size(); i++) {
            WifiConfiguration existingConfig = existingConfigs.get(i);
            if (newSsid.equals(existingConfig.SSID) || ssid.equals(existingConfig.SSID)) {
                AppLogger.error(TAG, " set wifi 1 = " + existingConfig.SSID);
                enableNetwork(existingConfig.networkId);
                return;
            }
        }

        // Always built as WPA; createConfiguration first removes any saved entry with this quoted
        // name.
        WifiConfiguration wifiConfig = createConfiguration(ssid, pwd, WifiCipherType.WIFI_CIPHER_WPA);
        netId = wifiManager.addNetwork(wifiConfig);
        // addNetwork returns -1 when the system rejects the configuration; this is reported as
        // 65796.
        if (netId == -1) {
            postFailure(65796);
            return;
        }
        enableNetwork(netId);
    }

    /**
     * 通知监听器，wifi连接失败
     *
     * @param errorCode 错误码
     */
    private void postFailure(int errorCode) {
        // Stops the timer on the calling thread, then moves the listener call to the main thread,
        // because callers include the timer thread and the network callback.
        disposeTimer();
        new Handler(Looper.getMainLooper()).post(() -> notifyFailure(errorCode));
    }

    /**
     * 通知监听器，wifi已连接
     */
    private void postConnected() {
        disposeTimer();
        new Handler(Looper.getMainLooper()).post(() -> notifyConnected());
    }

    /**
     * 创建 WiFi 配置对象
     *
     * @param ssid       WiFi SSID
     * @param password   Wifi 密码
     * @param cipherType Wifi 类型 {@link WifiCipherType}
     * @return WiFi 配置对象
     */
    private WifiConfiguration createConfiguration(String ssid, String password, WifiCipherType cipherType) {
        // Every bit set is cleared so only the flags chosen below apply.
        WifiConfiguration config = new WifiConfiguration();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedAuthAlgorithms.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        // Quoted in the form the system stores; removeSavedNetwork compares against the same
        // quoted form.
        config.SSID = "\"" + ssid + "\"";
        AppLogger.error(TAG, "Wifitype :" + cipherType);

        // 如果wifi存在wifi保留，则删除此wifi
        removeSavedNetwork(ssid);
        if (cipherType == WifiCipherType.WIFI_CIPHER_NO_PASS) {
            // 无密码，不需要设置密码
            config.wepKeys[0] = "";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        } else if (cipherType == WifiCipherType.WIFI_CIPHER_WEP) {
            // The WEP branch quotes the key the same way the WPA branch does and enables
            // shared-key authentication.
            config.wepTxKeyIndex = 0;
            config.preSharedKey = "\"" + password + "\"";
            // 隐藏 ssid，有些 ap 需要扫描到 ssid
            config.hiddenSSID = true;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);

            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            // 只有WEP才可以使用NONE密钥 ,其他形式均不行
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (cipherType == WifiCipherType.WIFI_CIPHER_WPA) {
            // WPA-PSK allows both TKIP and CCMP as group and pairwise ciphers, so either cipher
            // offered by the access point can match; hiddenSSID lets the network be found when its
            // SSID is not broadcast.
            config.hiddenSSID = true;
            config.preSharedKey = "\"" + password + "\"";
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        } else {
            // Reached for WIFI_CIPHER_INVALID.
            return null;
        }
        return config;
    }

    /**
     * 设置网络
     *
     * @param netId 指定的网络 ID
     */
    private void enableNetwork(int netId) {
        // The second argument disables other saved networks so the device moves to this one; a
        // false result is reported as 65798.
        boolean enableNetwork = wifiManager.enableNetwork(netId, true);
        if (!enableNetwork) {
            postFailure(65798);
        }
    }


    /**
     * 去掉已经保存的WiFi
     */
    public void removeSavedNetwork(String srcWifiName) {
        if (TextUtils.isEmpty(srcWifiName)) {
            AppLogger.error(TAG, "ssid is empty");
            return;
        }
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        // A null list returns without removing anything.
        if (existingConfigs == null) {
            AppLogger.error(TAG, "existingConfigs is null");
            return;
        }
        // Every saved entry with the quoted name is removed, not only the first.
        for (int i = 0; i < existingConfigs.size(); i++) {
            WifiConfiguration config = existingConfigs.get(i);
            if (null != config.SSID && config.SSID.equals("\"" + srcWifiName + "\"")) {
                boolean removeResult = wifiManager.removeNetwork(config.networkId);
                AppLogger.error(TAG, "forget saved wifi info. result:" + removeResult);
            }
        }
    }

    /**
     * 获取 wifi 网关地址
     *
     * @return wifi 网关 ip 地址 ex:'1.2.3.4'
     */
    public String getGatewayAddress() {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        return formatDhcpInfo(dhcpInfo);
    }

    public static String formatDhcpInfo(DhcpInfo dhcpInfo) {
        // A null DhcpInfo maps to gateway 0 before formatting; the int gateway goes to
        // StringUtils2 unchanged.
        return StringUtils2.intToIpAddress(Optional.ofNullable(dhcpInfo).map(info -> info.gateway).orElse(0));
    }

    private void registerReceiver() {
        // The null check prevents a second registration when the first onResume follows the
        // constructor's registration.
        if (receiver == null) {
            receiver = new WifiStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            BroadcastHelper.registerReceiver(context, receiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        AppLogger.info(TAG, "unregisterReceiver");
        if (receiver != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // the null field serves as the registration flag.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * 判断是否wifi是否已经打开
     *
     * @return 返回判断结果
     */
    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * WiFi连接状态更新监听器
     * <p>
     * 用户感知 WiFi 连接状态更新
     */
    public interface WifiStateListener {
        /**
         * wifi连接状态
         *
         * @param wifiState
         * {@link WifiManager#WIFI_STATE_ENABLING} <br>
         * {@link WifiManager#WIFI_STATE_ENABLED} <br>
         * {@link WifiManager#WIFI_STATE_DISABLING} <br>
         * {@link WifiManager#WIFI_STATE_DISABLED} <br>
         * {@link LoginWifiHelper#RESULT_CONNECTED} <br>
         * {@link LoginWifiHelper#RESULT_DISCONNECTED}
         *
         */
        void onWifiStateChanged(int wifiState);

        /**
         * 连接失败提示.
         *
         * @param errorCode 错误码
         */
        void onFailure(int errorCode);

        /**
         * wifi连接成功.
         */
        void onConnected();
    }
}
