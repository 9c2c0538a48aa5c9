/*
 * Manages Wi-Fi on Android for one app-wide instance: joining a chosen access point, watching
 * system Wi-Fi broadcasts, running repeated scans and binding sockets to the joined network. A
 * connect request runs on a worker thread and takes one of two paths by API level: a saved or
 * newly added WifiConfiguration below Android Q, or a ConnectivityManager network request with a
 * WPA2 passphrase from Q on. Outcomes come back through the broadcast receiver, the
 * NetworkCallback and a main-looper handler, which together drive retries, a reachability probe
 * and the final listener callback. The shared fields (target SSID and BSSID, connecting and
 * connectReported flags, retry and check counters, bound network) are read and written by all
 * three, so the order in which they are reset matters.
 */
package app.network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.log.AppLogger;
import app.login.helper.WifiNetworkSpecifierHelper;
import app.modbus.bytes.StringUtils2;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.helper.BroadcastHelper;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.Kits;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.DatagramSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import javax.net.SocketFactory;

import pelviren.PelviRen;

/**
 * wifi link utils, include connect, receiver and handler callback
 */
public class WifiLinkUtils {
    public static final String TAG = "WifiLinkUtils";

    public static final int WIFI_STATE_DISABLED = WifiManager.WIFI_STATE_DISABLED;

    /**
     * Passed to WifiManager.calculateSignalLevel, so scan entries get a level from 0 to 99.
     */
    public static final int MAX_SIGNAL_LEVEL = 100;

    /**
     * Compared after pre-increment in the handler, so a legacy connect gets the first attempt plus
     * five retries before failing.
     */
    public static final int MAX_RETRY_COUNT = 6;

    /**
     * Delay between a legacy connect attempt and the MSG_RETRY_CONNECT check of whether it
     * succeeded; six rounds of it make about 60 seconds.
     */
    public static final int CONNECT_TIMEOUT_MS = 10000;

    /**
     * Matched against NetworkInfo.getTypeName so that only Wi-Fi disconnects are forwarded as
     * status changes.
     */
    public static final String WIFI_TYPE_NAME = "WIFI";

    /**
     * Fallback wait after startScan; if no SCAN_RESULTS_AVAILABLE broadcast arrives in time,
     * MSG_HANDLE_SCAN reads the results anyway.
     */
    public static final int SCAN_RESULT_DELAY_MS = 3000;

    /**
     * Placeholder SSID that the platform reports when the real name is withheld; isWifiAvailable
     * treats it like no SSID.
     */
    public static final String UNKNOWN_SSID = "<unknown ssid>";

    /**
     * Dispatches the five actions registered in registerWifiReceiver; scan results go to
     * updateScanResults, enable and disable go to the listener, and network state changes decide
     * whether the target was reached.
     */
    public final BroadcastReceiver wifiReceiver = new SafeBroadcastReceiver() {
        @Override
        public void onReceiveMsg(Context context, Intent intent) {
            SafeIntent safeIntent = new SafeIntent(intent);
            String action = safeIntent.getAction();
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                updateScanResults();
            } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // A missing extra defaults to DISABLING, which the next check drops, so only the
                // final enabled and disabled states reach the listener.
                int state = safeIntent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING);
                if (state == WifiManager.WIFI_STATE_DISABLED || state == WifiManager.WIFI_STATE_ENABLED) {
                    handleWifiState(state);
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action) || ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                NetworkInfo networkInfo = safeIntent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo == null) {
                    return;
                }
                PelviRen.setEnabled(true);
                AppLogger.info(TAG, "WIFI STATE: " + networkInfo.getState());
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    // On a CONNECTED broadcast for the target, connectReported is forced back to
                    // false so reportConnected runs again and restarts the reachability probe even
                    // if an earlier outcome was already reported.
                    if (isTargetWifi()) {
                        password = null;
                        connectReported = false;
                        reportConnected();
                        // Stops any pending legacy retry, since the target is now joined.
                        handler.removeMessages(MSG_RETRY_CONNECT);
                    } else {
                        AppLogger.info(TAG, "connected network not match");
                        reportConnectionStatusChanged(networkInfo.getState());
                    }
                } else if (WIFI_TYPE_NAME.equals(networkInfo.getTypeName()) && networkInfo.getState() == NetworkInfo.State.DISCONNECTED
                        && !isWifiConnectedToTarget()) {
                    reportConnectionStatusChanged(networkInfo.getState());
                } else {
                    AppLogger.info(TAG, "WIFI STATE: " + networkInfo.getState());
                }
            } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                AppLogger.info(TAG, "WIFI SUPPLICANT STATE:" + (SupplicantState) safeIntent.getParcelableExtra("newState"));
            } else {
                AppLogger.info(TAG, "do default:" + action);
            }
        }
    };

    /**
     * Starts true so reportConnected and reportConnectFail do nothing until
     * connectWifiInBackground opens a new attempt by setting it false; it is set back to true when
     * one outcome is reported.
     */
    public boolean connectReported = true;

    /**
     * Password of the attempt in progress, reused by retries; cleared on success, on final failure
     * and on MSG_CONNECT_FAILED, while lastPassword keeps it.
     */
    public String password;

    public String lastPassword;

    /**
     * Number of MSG_RETRY_CONNECT timeouts seen in the current attempt; reset in
     * connectWifiInBackground.
     */
    public int retryCount;

    public WifiCipherType cipherType;

    public String ssid;

    /**
     * BSSID of the first scan result whose SSID equals connectSsid, or null; isTargetWifi accepts
     * a match on either SSID or this BSSID.
     */
    public String bssid;

    /**
     * SSID the code tries to reach; set by both connect paths and setConnectSsid, and always
     * followed by updateTargetBssid so bssid stays in step.
     */
    public String connectSsid;

    public WifiStateListener listener;

    public WifiManager wifiManager;

    public ConnectivityManager connectivityManager;

    public Application application;

    /**
     * Tracks registration so registerReceiverIfNeeded can register again after unregisterReceiver
     * without registering twice.
     */
    public boolean receiverRegistered = false;

    /**
     * Latest list from WifiManager.getScanResults, refreshed on every scan broadcast, even when no
     * scan round of this class is running.
     */
    public List<ScanResult> scanResults;

    /**
     * Re-entry guard for connect; it stays set until reportConnected or reportConnectFail clears
     * it.
     */
    public boolean connecting;

    /**
     * True between MSG_START_SCAN and the first of the broadcast or the MSG_HANDLE_SCAN fallback,
     * so only one of the two counts a scan round.
     */
    public boolean scanning;

    /**
     * Number of failed reachability checks after a connect; more than 15 ends the probe with a
     * failure.
     */
    public int checkCount;

    public static final int MSG_RETRY_CONNECT = 0;

    public static final int MSG_CONNECT_FAILED = 1;

    public static final int MSG_START_SCAN = 2;

    public static final int MSG_HANDLE_SCAN = 3;

    public static final int MSG_CHECK_AVAILABLE = 4;

    /**
     * Scan rounds finished in the current startScan2 series, compared with scanTimes in
     * updateScanResults.
     */
    public int scanCount;

    public int scanTimes;

    public int scanIntervalMillis;

    public ScanListener scanListener;

    /**
     * Network granted by the Q network request; volatile because the NetworkCallback writes it off
     * the main thread while socket helpers and status checks read it.
     */
    public volatile Network network;

    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Losses of the bound network since the last request; only the first one reports failure.
     */
    public int networkLostCount;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    public static volatile WifiLinkUtils instance;

    /**
     * Field initializers, including handler and wifiReceiver, run before this body, so the
     * receiver registered by init can already post to the handler.
     */
    public WifiLinkUtils() {
        init(BaseApp.getApplication());
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static WifiLinkUtils getInstance() {
        if (instance == null) {
            synchronized (WifiLinkUtils.class) {
                if (instance == null) {
                    instance = new WifiLinkUtils();
                }
            }
        }
        return instance;
    }

    public void onApplicationSet(Application app) {
    }

    /**
     * init wifi broadcast receiver
     *
     * @param application Application
     */
    public final void init(Application application) {
        // The system services are taken from the application context and kept only when the
        // returned object has the expected type, otherwise the fields stay null.
        this.application = application;
        Object wifiManagerObj = this.application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManagerObj instanceof WifiManager) {
            this.wifiManager = (WifiManager) wifiManagerObj;
        }

        Object connectivityManagerObj = this.application.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManagerObj instanceof ConnectivityManager) {
            this.connectivityManager = (ConnectivityManager) connectivityManagerObj;
        }

        registerWifiReceiver();
    }

    /**
     * register listener
     *
     * @param listener WifiStateListener
     */
    public void registerListener(WifiStateListener listener) {
        AppLogger.info(TAG, "reg wifi listener: " + listener);
        this.listener = listener;
        registerReceiverIfNeeded();
    }

    /**
     * unregister listener
     */
    public void unregisterListener() {
        AppLogger.info(TAG, "unreg wifi listener");
        this.listener = null;
    }

    public void registerReceiverIfNeeded() {
        if (!receiverRegistered) {
            registerWifiReceiver();
        }
    }

    /**
     * Clears the flag only when unregistering succeeds; the IllegalArgumentException the platform
     * throws for an unknown receiver is logged and the flag kept.
     */
    public void unregisterReceiver() {
        if (receiverRegistered) {
            if (application != null) {
                try {
                    application.unregisterReceiver(wifiReceiver);
                    receiverRegistered = false;
                } catch (IllegalArgumentException e1) {
                    AppLogger.error(TAG, e1.getMessage());
                }
            }
        }
    }

    /**
     * Legacy join: returns 0 when the join was started or the target is already joined, 65795 for
     * an empty SSID, missing saved profile or unusable cipher type, and 65798 when enabling fails;
     * the real outcome arrives later through the receiver or MSG_RETRY_CONNECT.
     */
    public final int connectWifiLegacy(String ssid, String psw, WifiCipherType cipherType) {
        if (TextUtils.isEmpty(ssid)) {
            return 65795;
        }
        connectSsid = ssid;
        updateTargetBssid();
        // When already on the target, the success report is posted to the main looper because this
        // runs on the connect worker thread.
        if (isWifiConnectedToTarget()) {
            AppLogger.info(TAG, "current connected wifi is the same as the wifi you want to connect");
            handler.removeMessages(MSG_RETRY_CONNECT);
            handler.post(() -> {
                reportConnected();
            });
            return 0;
        }
        // A password, or an open network, means a fresh profile is built; a null password with a
        // secured type falls back to a profile the system already has saved.
        if (psw != null || cipherType == WifiCipherType.WIFICIPHER_NOPASS) {
            WifiConfiguration wifiConfig = buildWifiConfiguration(ssid, psw, cipherType);
            if (wifiConfig == null) {
                return 65795;
            }
            int netId = wifiManager.addNetwork(wifiConfig);
            // addNetwork returns -1 when the system refuses the new profile, and the saved profile
            // for the SSID is used instead.
            if (netId == -1) {
                return connectExistingNetwork(ssid);
            }
            AppLogger.info(TAG, "add netwokrd ok, network id:" + netId);
            boolean result = enableNetworkById(netId);
            AppLogger.info(TAG, "enableNetwork, result:" + result + "connected:" + wifiManager.reconnect());
            if (result) {
                // Arms the timeout that either confirms the join or retries it; the receiver
                // cancels it once the target is reached.
                handler.sendEmptyMessageDelayed(MSG_RETRY_CONNECT, CONNECT_TIMEOUT_MS);
            } else {
                return 65798;
            }
        } else {
            return connectExistingNetwork(ssid);
        }
        return 0;
    }

    /**
     * Builds an unsaved profile for the SSID with the quoting WifiConfiguration expects, e.g. MyAp
     * becomes "MyAp", and returns null for WIFICIPHER_INVALID.
     */
    public final WifiConfiguration buildWifiConfiguration(String ssid, String psw, WifiCipherType cipherType) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.allowedAuthAlgorithms.clear();
        wifiConfig.allowedGroupCiphers.clear();
        wifiConfig.allowedKeyManagement.clear();
        wifiConfig.allowedPairwiseCiphers.clear();
        wifiConfig.allowedProtocols.clear();
        wifiConfig.SSID = "\"" + ssid + "\"";

        AppLogger.info(TAG, "Wifitype :" + cipherType);
        // Every saved profile with the same SSID is removed before the type check, so even a call
        // that returns null has already dropped them.
        forgetSavedNetwork(ssid);
        if (cipherType == WifiCipherType.WIFICIPHER_NOPASS) {
            // Open networks are expressed as key management NONE with an empty WEP key slot.
            wifiConfig.wepKeys[0] = "";
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (cipherType == WifiCipherType.WIFICIPHER_WEP) {
            wifiConfig.wepKeys[0] = "\"" + psw + "\"";
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (cipherType == WifiCipherType.WIFICIPHER_WPA) {
            // The WPA passphrase is quoted so it is read as ASCII text, and both TKIP and CCMP
            // ciphers are allowed.
            wifiConfig.preSharedKey = "\"" + psw + "\"";
            wifiConfig.hiddenSSID = true;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        } else {
            return null;
        }
        return wifiConfig;
    }

    /**
     * Up to Android P, looks up WifiManager's non-public connect method whose first parameter is
     * an int network id, calling it with a proxy listener; returns that method when it was
     * dispatched and null on newer releases, when no such method exists, or on reflection errors.
     */
    public final Method invokeConnectMethod(int netId) {
        Method invokedMethod = null;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            Method connectMethod = null;
            for (Method method : wifiManager.getClass().getDeclaredMethods()) {
                if ("connect".equalsIgnoreCase(method.getName())) {
                    Class<?>[] types = method.getParameterTypes();
                    // If several overloads match, the last one found in declaration order is kept.
                    if (types.length > 0 && "int".equalsIgnoreCase(types[0].getName())) {
                        connectMethod = method;
                    }
                }
            }
            if (connectMethod == null) {
                return null;
            }
            // falls back to enableNetwork when the hidden connect call reports a failure
            InvocationHandler invocationHandler = (proxyObject, callback, args) -> {
                if (callback.getName().equals("onSuccess")) {
                    AppLogger.info(TAG, "reflect connect success");
                } else {
                    AppLogger.info(TAG, "reflect connect err: " + args[0]);
                    wifiManager.enableNetwork(netId, true);
                }
                return null;
            };
            try {
                if (getClass().getClassLoader() != null) {
                    Class actionListener = Class.forName("android.net.wifi.WifiManager$ActionListener");
                    Object proxy = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{
                        actionListener}, invocationHandler);
                    connectMethod.invoke(wifiManager, netId, proxy);
                }
                invokedMethod = connectMethod;
            } catch (IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
                AppLogger.error(TAG, "invokeConnectMethod Android " + Build.VERSION.SDK_INT + " error!", e);
            }
        }
        return invokedMethod;
    }

    /**
     * Disconnects first so the chosen id is not skipped because another network is still held;
     * returns true as soon as the reflective connect was dispatched, which does not mean the join
     * succeeded.
     */
    public final boolean enableNetworkById(int netId) {
        wifiManager.disconnect();
        Method method = invokeConnectMethod(netId);

        if (method == null) {
            return wifiManager.enableNetwork(netId, true);
        }
        return true;
    }

    /**
     * Returns the first saved profile whose quoted SSID equals the given name, or null when the
     * name is empty, the list is unavailable or nothing matches.
     */
    public final WifiConfiguration findSavedConfig(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            AppLogger.info(TAG, "ssid is empty");
            return null;
        }
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (existingConfigs == null) {
            AppLogger.error(TAG, "existingConfigs is null");
            return null;
        }
        for (WifiConfiguration existingConfig : existingConfigs) {
            String existingConfigSsid = existingConfig.SSID;
            if (existingConfigSsid != null) {
                String tempSsid = "\"" + ssid + "\"";
                if (existingConfigSsid.equals(tempSsid)) {
                    AppLogger.info(TAG, "finds the relevant config info in the saved wifi info");
                    return existingConfig;
                }
            }
        }
        return null;
    }

    public void connectWpa(String ssid, String psw) {
        connect(ssid, psw, WifiCipherType.WIFICIPHER_WPA);
    }

    public void setLastPassword(String mLastPwd) {
        this.lastPassword = mLastPwd;
    }

    /**
     * The cipher type comes from the scan entry's capability string, see parseCipherType.
     */
    public void connectWithScanResult(String ssid, String psw, ScanResult ap) {
        connect(ssid, psw, parseCipherType(ap));
    }

    /**
     * Ignores calls while an attempt is open and runs the work on a new thread because
     * connectWifiAdaptive can block while Wi-Fi is still enabling.
     */
    public void connect(String ssid, String psw, WifiCipherType cipherType) {
        if (connecting) {
            AppLogger.info(TAG, "wlan connecting");
            return;
        }
        connecting = true;
        new Thread(() -> connectWifiInBackground(ssid, psw, cipherType)).start();
    }

    /**
     * Stores the attempt's SSID, password and cipher type for the retry handler and resets
     * retryCount before the first try; a non-zero start result is turned into MSG_CONNECT_FAILED
     * on the main looper.
     */
    public final void connectWifiInBackground(String ssid, String psw, WifiCipherType cipherType) {
        connectReported = false;
        this.ssid = ssid;
        this.password = psw;
        this.lastPassword = psw;
        this.cipherType = cipherType;
        retryCount = 0;
        boolean result = connectWifiAdaptive(ssid, psw, cipherType);
        AppLogger.info(TAG, "connect wifi result: " + result);
        if (!result) {
            handler.sendEmptyMessage(MSG_CONNECT_FAILED);
        }
    }

    /**
     * Returns true when the request was started; blocks in 500 ms steps while Wi-Fi is enabling,
     * then picks the network-request path from Q on and the profile path below it.
     */
    public final boolean connectWifiAdaptive(String ssid, String psw, WifiCipherType cipherType) {
        if (!isWifiEnabled()) {
            AppLogger.info(TAG, "connect fail for wifi not enabled");
            return false;
        }

        boolean result = false;
        AppLogger.info(TAG, "wifi available: " + Kits.isWifiAvailable());
        while (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                AppLogger.error(TAG, "sleep", e);
            }
        }
        AppLogger.info(TAG, "android version= " + Build.VERSION.SDK_INT);
        int connectReturn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? connectOnAndroidQ(ssid, psw) : connectWifiLegacy(ssid, psw, cipherType);
        if (connectReturn != 0) {
            AppLogger.info(TAG, "connect ssid fail= " + connectReturn);
        }
        // reconnect is issued whatever the start result was.
        wifiManager.reconnect();
        result = connectReturn == 0;
        return result;
    }

    public final boolean isBelowAndroidQ() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * Files a network request for the SSID; 65795 for an empty SSID, 65798 for an empty password
     * because only a WPA2 passphrase is set, otherwise the result of startConnectOnAndroidQ.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final int connectOnAndroidQ(String ssid, String password) {
        // Drops a previous request first, so only one NetworkCallback is live and a stale network
        // is not kept bound.
        cancelRequest();
        if (TextUtils.isEmpty(ssid)) {
            AppLogger.info(TAG, "connectOnAndroidQ ssid is empty.");
            return 65795;
        }
        connectSsid = ssid;
        updateTargetBssid();
        boolean isConnectWifi = isWifiConnectedToTarget();
        AppLogger.info(TAG, "connectOnAndroidQ isConnectWifi = " + isConnectWifi);
        if (isConnectWifi) {
            AppLogger.info(TAG, "current connected wifi is the same as the wifi you want to connect");
            handler.removeMessages(MSG_RETRY_CONNECT);
            handler.post(() -> {
                reportConnected();
            });
            return 0;
        }
        WifiNetworkSpecifier.Builder builder = WifiNetworkSpecifierHelper.createBuilder();
        builder.setSsid(ssid);
        AppLogger.info(TAG, "connectOnAndroidQ id " + AppLogger.maskSensitive(ssid));
        if (TextUtils.isEmpty(password)) {
            AppLogger.info(TAG, "connectOnAndroidQ password is empty.");
            return 65798;
        }
        builder.setWpa2Passphrase(password);
        final WifiNetworkSpecifier wifiNetworkSpecifier = builder.build();
        NetworkRequest.Builder builder1 = new NetworkRequest.Builder();
        builder1.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder1.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED);
        // Removing the INTERNET capability lets an access point without internet access still
        // satisfy the request.
        builder1.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder1.setNetworkSpecifier(wifiNetworkSpecifier);
        return startConnectOnAndroidQ(builder1);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public final int startConnectOnAndroidQ(NetworkRequest.Builder builder) {
        int result = 0;
        AppLogger.info(TAG, "startConnectOnAndroidQ start connect mConnectivityManager = " + connectivityManager);
        if (connectivityManager != null) {
            AppLogger.info(TAG, "startConnectOnAndroidQ start connect mNetworkCallback = " + networkCallback);
            // Reset per request so onNetworkLost can report the first loss of this request's
            // network.
            networkLostCount = 0;
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    AppLogger.info(TAG, "startConnectOnAndroidQ mNetworkCallback onAvailable");

                    // The network is bound only when the joined SSID or BSSID matches the target;
                    // otherwise it is ignored and stays unbound.
                    if (isTargetWifi()) {
                        password = null;
                        WifiLinkUtils.this.network = network;
                        reportConnected();
                        handler.removeMessages(MSG_RETRY_CONNECT);
                    } else {
                        AppLogger.info(TAG, "startConnectOnAndroidQ mNetworkCallback connected network not match");
                    }
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    AppLogger.info(TAG, "startConnectOnAndroidQ mNetworkCallback onLost");
                    onNetworkLost(network);
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    // This is the outer bound network being cleared; the callback is released only
                    // if it is still the current one, so a newer request is left alone.
                    network = null;
                    if (networkCallback == this) {
                        networkCallback = null;
                    }
                    PelviRen.setEnabled(true);
                    handler.removeMessages(MSG_CHECK_AVAILABLE);
                    // Fails the attempt through the handler, which reports 65798 to the listener.
                    handler.sendEmptyMessage(MSG_CONNECT_FAILED);
                    AppLogger.info(TAG, "startConnectOnAndroidQ mNetworkCallback onUnavailable");
                }
            };
            NetworkRequest request1 = builder.build();
            connectivityManager.requestNetwork(builder.build(), networkCallback, 60 * 1000);
        } else {
            result = 65798;
        }
        return result;
    }

    /**
     * True when either the connected SSID equals connectSsid or the connected BSSID equals the
     * BSSID found in the last scan.
     */
    public final boolean isTargetWifi() {
        AppLogger.info(TAG, "isTargetWifi mConnectSSID:" + AppLogger.maskText(connectSsid) + ",getSSID:" + AppLogger.maskSensitive(getConnectedSsid()) + ",mBssid:" + AppLogger.maskSensitive(bssid) + ",getBSSID:" + AppLogger.maskSensitive(getConnectedBssid()));
        if (TextUtils.equals(connectSsid, getConnectedSsid()) || TextUtils.equals(bssid, getConnectedBssid())) {
            return true;
        }
        return false;
    }

    /**
     * Picks the BSSID of the first scan entry with the target SSID; with no scan list, no target
     * or no match it becomes null, so only the SSID can match.
     */
    public final void updateTargetBssid() {
        if (scanResults != null && !TextUtils.isEmpty(connectSsid)) {
            for (ScanResult ap : scanResults) {
                if (TextUtils.equals(ap.SSID, connectSsid)) {
                    bssid = ap.BSSID;
                    return;
                }
            }
            bssid = null;
        } else {
            bssid = null;
        }
    }

    /**
     * Reuses a saved profile: 65795 when none exists, 65798 when enabling fails, 0 after re-arming
     * the MSG_RETRY_CONNECT timeout.
     */
    public final int connectExistingNetwork(String ssid) {
        WifiConfiguration existing = findSavedConfig(ssid);
        if (existing != null) {
            AppLogger.info(TAG, "enable existing network");
            if (enableNetworkById(existing.networkId)) {
                handler.removeMessages(MSG_RETRY_CONNECT);
                handler.sendEmptyMessageDelayed(MSG_RETRY_CONNECT, CONNECT_TIMEOUT_MS);
            } else {
                return 65798;
            }
        } else {
            return 65795;
        }
        return 0;
    }

    /**
     * Returns null while the supplicant is disconnected; otherwise strips the quotes the platform
     * adds, e.g. "MyAp" becomes MyAp, so it compares with unquoted names.
     */
    public String getConnectedSsid() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getSSID() == null || wifiInfo.getSupplicantState() == SupplicantState.DISCONNECTED) {
            AppLogger.error(TAG, "getSSID return empty ssid.");
            return null;
        }
        return wifiInfo.getSSID().replace("\"", "").trim();
    }

    public String getConnectedBssid() {
        String str = null;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            str = wifiInfo.getBSSID();
        }
        return str;
    }

    public String getGatewayIp() {
        // Passes 0 to the address formatter when no DHCP info is available.
        return StringUtils2.intToIpAddress(Optional.ofNullable(wifiManager.getDhcpInfo()).map(info -> info.gateway).orElse(0));
    }

    public String getLocalIpAddress() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            return StringUtils2.intToIpAddress(wifiInfo.getIpAddress());
        }
        return "0.0.0.0";
    }

    /**
     * @return wifi signal strength
     */
    public static int getSignalStrength(Context context) {
        // Each step may yield null, in which case the result is -101 instead of the current RSSI
        // in dBm.
        return Optional.ofNullable(context)
                .map(WifiLinkUtils::obtainWifiManager)
                .map(WifiManager::getConnectionInfo)
                .map(WifiInfo::getRssi)
                .orElse(-101);
    }

    /**
     * Looks only at the active default network, not specifically at Wi-Fi.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        Object connectivityManagerObj = ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManagerObj == null) {
            AppLogger.error(TAG, "connectivity manager is null");
            return false;
        }
        if (connectivityManagerObj instanceof ConnectivityManager) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) connectivityManagerObj).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
            return false;
        }
        AppLogger.error(TAG, "obj is not connectivity manager");
        return false;
    }

    public void setConnectSsid(String ssid) {
        AppLogger.info(TAG, "setConnectSSID ssid" + AppLogger.maskText(ssid));
        connectSsid = ssid;
        updateTargetBssid();
    }

    public String getLastPassword() {
        return lastPassword;
    }

    /**
     * Starts a series of scans spaced intervalMillis apart; times 0 means the series repeats until
     * stopScan.
     */
    public void startScan2(int intervalMillis, int times, ScanListener scanListener) {
        scanCount = 0;
        scanTimes = times;
        scanIntervalMillis = intervalMillis;
        this.scanListener = scanListener;
        handler.removeMessages(MSG_START_SCAN);
        handler.sendEmptyMessage(MSG_START_SCAN);
        AppLogger.info(TAG, "startScan " + times);
    }

    /**
     * A MSG_HANDLE_SCAN already queued still runs, but updateScanResults returns early because
     * scanning is false.
     */
    public void stopScan() {
        scanning = false;
        handler.removeMessages(MSG_START_SCAN);
        AppLogger.info(TAG, "stopScan");
    }

    /**
     * Needs a Wi-Fi NetworkInfo and a real SSID; from Q on a bound requested network counts as
     * available even if NetworkInfo says otherwise.
     */
    public boolean isWifiAvailable() {
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo == null || Kits.isEmptySting(getConnectedSsid()) || UNKNOWN_SSID.equalsIgnoreCase(getConnectedSsid())) {
            AppLogger.info(TAG, "isWifiAvailable mNetworkInfo is empty, or ssid empty, return false.");
            return false;
        }
        boolean isAvailable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppLogger.info(TAG, "isWifiAvailable Your phone's platfrom is = " + Build.VERSION.SDK_INT);
            isAvailable = network != null || networkInfo.isAvailable();
        } else {
            isAvailable = networkInfo.isAvailable();
        }
        AppLogger.info(TAG, "isWifiAvailable isAvailable = " + isAvailable);
        return isAvailable;
    }

    /**
     * return is wifi connected
     *
     * @return boolean
     */
    public boolean isWifiConnected() {
        NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo == null) {
            AppLogger.info(TAG, "isWifiStatConnected networkInfo == null");
            return false;
        }
        AppLogger.info(TAG, "isWifiStatConnected connect = " + netInfo.isConnected() + " ,mNetwork = " + (network != null));
        // From Q on, a network bound by the request counts as connected too.
        return (netInfo.isConnected() || network != null);
    }

    public boolean isWifiConnecting() {
        NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo == null) {
            AppLogger.error(TAG, "isWifiConnecting mNetworkInfo = null.");
            return false;
        }
        AppLogger.info(TAG, "isWifiConnecting NetworkInfo State = " + (netInfo.getState() == NetworkInfo.State.CONNECTING));
        return (netInfo.getState() == NetworkInfo.State.CONNECTING) ? true : false;
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /**
     * return is wifi connected to target
     *
     * @return boolean
     */
    public boolean isWifiConnectedToTarget() {
        return isWifiConnected() && isTargetWifi();
    }

    public boolean isWifiConnectedTo(String ssid) {
        String connected = getConnectedSsid();
        AppLogger.info(TAG, "isWifiConnectedToSsid nameEquals" + TextUtils.equals(connected, ssid));
        return isWifiConnected() && TextUtils.equals(getConnectedSsid(), ssid);
    }

    /**
     * Removes every saved profile with the quoted SSID, not only the first match.
     */
    public void forgetSavedNetwork(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            AppLogger.info(TAG, "ssid is empty");
            return;
        }
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (existingConfigs == null) {
            AppLogger.error(TAG, "existingConfigs is null");
            return;
        }
        for (WifiConfiguration existingConfig : existingConfigs) {
            String existingConfigSsid = existingConfig.SSID;
            if (existingConfigSsid != null && existingConfigSsid.equals("\"" + ssid + "\"")) {
                AppLogger.info(TAG, "forget saved wifi info. result:" + wifiManager.removeNetwork(existingConfig.networkId));
            }
        }
    }

    /**
     * Like findSavedConfig, but skips null entries and entries without an SSID; used once per scan
     * entry to mark saved passwords.
     */
    public WifiConfiguration findConfiguredNetwork(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (existingConfigs == null) {
            AppLogger.error(TAG, "InverterInfo Object is null");
            return null;
        }
        for (WifiConfiguration existingConfig : existingConfigs) {
            if (existingConfig == null || TextUtils.isEmpty(existingConfig.SSID)) {
                continue;
            }
            String existingConfigSsid = existingConfig.SSID;
            if (existingConfigSsid != null && existingConfigSsid.equals("\"" + ssid + "\"")) {
                return existingConfig;
            }
        }
        return null;
    }

    /**
     * Matches wpa before wep, so [WPA2-PSK-CCMP][ESS] gives WPA, [WEP][ESS] gives WEP, and [ESS],
     * an empty string or a null entry gives NOPASS.
     */
    public final WifiCipherType parseCipherType(ScanResult scanResult) {
        WifiCipherType cipherType = WifiCipherType.WIFICIPHER_NOPASS;
        if (scanResult == null) {
            AppLogger.info(TAG, "ap is null");
            return cipherType;
        }
        String cap = scanResult.capabilities;
        if (!TextUtils.isEmpty(cap)) {
            if (cap.toLowerCase(Locale.ROOT).contains("wpa")) {
                cipherType = WifiCipherType.WIFICIPHER_WPA;
            } else if (cap.toLowerCase(Locale.ROOT).contains("wep")) {
                cipherType = WifiCipherType.WIFICIPHER_WEP;
            }
        }
        return cipherType;
    }

    public static WifiManager obtainWifiManager(Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public final void registerWifiReceiver() {
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wifiFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // The receiver is registered with the app's protect permission, so only broadcasters
        // holding it are delivered besides the system.
        BroadcastHelper.registerReceiver(application, wifiReceiver, wifiFilter, Kits.getProtectPermission(), null);
        receiverRegistered = true;
    }

    /**
     * Reports at most one failure per attempt; it also cancels a Q request, stops retries and
     * clears the connecting guard.
     */
    public final void reportConnectFail(int errorNo) {
        if (connectReported) {
            AppLogger.info(TAG, "exeWifiConnected wifiConnectFail has report: " + errorNo);
            return;
        }
        connectReported = true;
        connecting = false;
        AppLogger.info(TAG, "exeWifiConnected wifiConnectFail: " + errorNo);
        cancelRequest();
        handler.removeMessages(MSG_RETRY_CONNECT);
        if (listener != null) {
            listener.onConnectFail(errorNo);
        }
    }

    /**
     * Marks the join as done, then, with a listener present, re-opens connectReported and starts
     * the reachability probe 2 s later, so the listener hears onWifiAvailable or a failure only
     * after the probe.
     */
    public final void reportConnected() {
        if (connectReported) {
            AppLogger.info(TAG, "exeWifiConnected wifiConnected has report");
            return;
        }
        connectReported = true;
        connecting = false;
        handler.removeMessages(MSG_RETRY_CONNECT);
        if (listener != null) {
            // 提示wifi连接上，启动一次探测看是否可达
            checkCount = 0;
            connectReported = false;
            handler.removeMessages(MSG_CHECK_AVAILABLE);
            handler.sendEmptyMessageDelayed(MSG_CHECK_AVAILABLE, 2 * 1000);
        }
    }

    public final void reportConnectionStatusChanged(NetworkInfo.State wifiConnectionStatus) {
        AppLogger.info(TAG, "exeWifiConnectionStatusChanged : " + wifiConnectionStatus);
        if (wifiConnectionStatus == NetworkInfo.State.CONNECTED) {
            AppLogger.info(TAG, "exeWifiConnectionStatusChanged, connected wifi: " + AppLogger.maskSensitive(getConnectedSsid()));
        }
        if (listener != null) {
            listener.onConnectionStatusChanged(wifiConnectionStatus);
        }
    }

    /**
     * Probes every 2 s; with checkCount above 15 it gives up, so success must come within 16
     * checks, about 32 s after the join, or the listener gets 65799.
     */
    public final void procWifiAvaliable() {
        if (listener == null) {
            AppLogger.error(TAG, "procWifiAvaliable reg listener null");
        }

        // With no listener the check keeps counting until the timeout and then stops silently.
        if (isWifiAvailable() && listener != null) {
            AppLogger.info(TAG, "procWifiAvaliable wifi available");
            listener.onWifiAvailable();
        } else {
            checkCount++;
            if (checkCount > 30 / 2) {
                AppLogger.error(TAG, "procWifiAvaliable wifi unavailable, timeout");
                if (listener != null) {
                    listener.onConnectFail(65799);
                }
                return;
            }
            handler.removeMessages(MSG_CHECK_AVAILABLE);
            handler.sendEmptyMessageDelayed(MSG_CHECK_AVAILABLE, 2 * 1000);
        }
    }

    public final void handleWifiState(int state) {
        AppLogger.info(TAG, "procWifiAvaliable wifiStatusChange");
        if (listener != null) {
            listener.onWifiStateChanged(state);
        }
    }

    /**
     * Runs from the scan broadcast and from the MSG_HANDLE_SCAN fallback; only the first of the
     * two in a round passes the scanning check and counts it.
     */
    public final void updateScanResults() {
        scanResults = wifiManager.getScanResults();
        if (!scanning) {
            return;
        }
        scanning = false;
        handler.removeMessages(MSG_HANDLE_SCAN);
        // With scanTimes 3 the counter reaches 1 and 2 and schedules the next round, then reaches
        // 3 and stops, giving three rounds in all.
        if (scanTimes == 0 || (++scanCount < scanTimes)) {
            handler.removeMessages(MSG_START_SCAN);
            handler.sendEmptyMessageDelayed(MSG_START_SCAN, scanIntervalMillis);
        } else {
            handler.removeMessages(MSG_START_SCAN);
        }
        // The target BSSID is refreshed from the new list before results are converted on a worker
        // thread.
        updateTargetBssid();
        processScanResults(scanResults);
    }

    public final void processScanResults(final List<ScanResult> scanResults) {
        new Thread(() -> convertScanResults(scanResults)).start();
    }

    /**
     * Bound to the main looper, so every message, retry and listener call it makes runs on the UI
     * thread.
     */
    public final Handler handler = new WifiHandler(Looper.getMainLooper());

    /**
     * socket bind network for net connect on android Q
     */
    public void bindSocket(Socket socket) {
        // Binding routes the socket over the requested Wi-Fi instead of the default network; below
        // Q, or with no bound network, the socket is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppLogger.info(TAG, "bindSocket Your phone's platfrom is < android q");
            return;
        }
        AppLogger.info(TAG, "bindSocket");
        if (network == null) {
            return;
        }
        try {
            network.bindSocket(socket);
        } catch (IOException e) {
            AppLogger.info(TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("bindSocket err ")));
        }
    }

    public void bindDatagramSocket(DatagramSocket socket) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppLogger.info(TAG, "bindDatagramSocket Your phone's platfrom is < android q");
            return;
        }
        AppLogger.info(TAG, "bindDatagramSocket mNetwork:" + network);
        if (network == null) {
            return;
        }
        try {
            network.bindSocket(socket);
        } catch (IOException e) {
            AppLogger.info(TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("bindSocket err ")));
            e.printStackTrace();
        }
    }

    /**
     * create a socket on the requested wifi network
     */
    public Socket createSocket3() {
        Socket socket = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppLogger.info(TAG, "getSocket Your phone's platfrom is < android q");
            return socket;
        }
        AppLogger.info(TAG, "getSocket");
        if (network == null) {
            return null;
        }
        try {
            SocketFactory socketFactory = network.getSocketFactory();
            socket = socketFactory.createSocket();
        } catch (IOException e) {
            AppLogger.error(TAG, IOExceptionMessageUtils.appendMessage(e, new StringBuilder("getSocket err ")));
        }
        return socket;
    }

    public boolean hasNetwork() {
        return network != null;
    }

    public Network getNetwork() {
        return network;
    }

    /**
     * Only from Q on and only with a live callback; unregistering releases the request and the
     * bound network is forgotten.
     */
    public void cancelRequest() {
        if (isBelowAndroidQ()) {
            AppLogger.info(TAG, "cancelRequest, Your phone's platform < android q");
            return;
        }
        if (networkCallback == null) {
            AppLogger.info(TAG, "cancelRequest, network_callback is null");
            return;
        }
        if (connectivityManager == null) {
            AppLogger.info(TAG, "cancelRequest, conn_manager is null");
            return;
        }
        AppLogger.info(TAG, "cancelRequest, break connect");
        connectivityManager.unregisterNetworkCallback(networkCallback);
        network = null;
        networkCallback = null;
    }

    /**
     * Ignores losses of other networks; the first loss of the bound one after a request cancels
     * the request and reports failure, later ones only clear the field.
     */
    public final void onNetworkLost(Network lostNetwork) {
        if (network == null || !network.equals(lostNetwork)) {
            AppLogger.info(TAG, "onNetworkRequestLost network not equal.");
            return;
        }
        network = null;
        networkLostCount++;
        if (networkLostCount != 1) {
            return;
        }
        cancelRequest();
        handler.removeMessages(MSG_CHECK_AVAILABLE);
        handler.sendEmptyMessage(MSG_CONNECT_FAILED);
    }

    public class WifiHandler extends Handler {
        public WifiHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Timeout of a legacy attempt: success if the target is now joined, otherwise
                // another attempt and a fresh 10 s timer until MAX_RETRY_COUNT timeouts end in
                // 65799.
                case MSG_RETRY_CONNECT:
                    if (isWifiConnectedToTarget()) {
                        reportConnected();
                    } else {
                        retryCount++;
                        if (retryCount < MAX_RETRY_COUNT) {
                            AppLogger.info(TAG, "retry connect:" + retryCount);
                            connectWifiAdaptive(ssid, password, cipherType);
                            removeMessages(MSG_RETRY_CONNECT);
                            sendEmptyMessageDelayed(msg.what, CONNECT_TIMEOUT_MS);
                        } else {
                            password = null;
                            reportConnectFail(65799);
                        }
                    }
                    break;
                case MSG_CONNECT_FAILED:
                    password = null;
                    handler.removeMessages(MSG_RETRY_CONNECT);
                    reportConnectFail(65798);
                    break;
                case MSG_CHECK_AVAILABLE:
                    procWifiAvaliable();
                    break;
                // Each round starts a scan and arms the fallback read in case the result broadcast
                // never comes.
                case MSG_START_SCAN:
                    wifiManager.startScan();
                    scanning = true;
                    handler.removeMessages(MSG_HANDLE_SCAN);
                    handler.sendEmptyMessageDelayed(MSG_HANDLE_SCAN, SCAN_RESULT_DELAY_MS);
                    break;
                case MSG_HANDLE_SCAN:
                    updateScanResults();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives connect outcomes and Wi-Fi state; calls from the handler arrive on the main looper.
     */
    public interface WifiStateListener {
        /**
         * onWifiAvailable
         */
        void onWifiAvailable();

        /**
         * onConnectFail
         *
         * @param errorNo int
         */
        void onConnectFail(int errorNo);

        default void onConnectionStatusChanged(NetworkInfo.State state) {
        }

        /**
         * onWifiStateChanged
         *
         * @param state int
         */
        void onWifiStateChanged(int state);
    }

    public interface ScanListener {
        /**
         * onScanResults
         *
         * @param scanResult List<WifiInfo2>
         */
        void onScanResults(List<WifiInfo2> scanResult);
    }

    /**
     * WifiCipherType
     */
    public enum WifiCipherType {
        /**
         * wifi cipher type wep.
         */
        WIFICIPHER_WEP, // WEP加密
        /**
         * wifi cipher type wpa.
         */
        WIFICIPHER_WPA, // WPA加密
        /**
         * wifi cipher type no pass.
         */
        WIFICIPHER_NOPASS, // 不加密
        /**
         *  wifi cipher type invalid.
         */
        WIFICIPHER_INVALID; // 无效

        /**
         * all Types
         *
         * @return WifiCipherType[]
         */
        public static WifiCipherType[] allTypes() {
            // Returns a new array in declaration order on each call.
            return new WifiCipherType[]{WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID};
        }
    }

    /**
     * Runs on a worker thread; each entry gets a 0 to 99 level, a parsed cipher type and whether a
     * saved profile exists, and a null list is passed on as null.
     */
    public final void convertScanResults(List<ScanResult> scanResults) {
        if (scanResults != null) {
            ArrayList<WifiInfo2> wifis = new ArrayList<>();
            for (ScanResult result : scanResults) {
                WifiInfo2 wifiInfo = new WifiInfo2();
                wifiInfo.setSsid(result.SSID);
                wifiInfo.setSignalStrength(WifiManager.calculateSignalLevel(result.level, MAX_SIGNAL_LEVEL));
                wifiInfo.setCipherType(parseCipherType(result));
                wifiInfo.setPasswordSaved(findConfiguredNetwork(result.SSID) != null);
                wifiInfo.setScanResult(result);
                wifis.add(wifiInfo);
            }
            postScanResults(wifis);
        } else {
            postScanResults(null);
        }
    }

    /**
     * Hands the converted list back to the main looper before the scan listener sees it.
     */
    public final void postScanResults(List<WifiInfo2> scanResult) {
        handler.post(() -> deliverScanResults(scanResult));
    }

    public final void deliverScanResults(List<WifiInfo2> result) {
        if (scanListener != null) {
            scanListener.onScanResults(result);
        }
    }
}
