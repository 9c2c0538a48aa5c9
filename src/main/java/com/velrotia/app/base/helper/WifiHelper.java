/*
 * Wraps a WifiManager fetched once inside a lazily created singleton, and exposes it through calls
 * that switch Wi-Fi on or off, hold a Wi-Fi lock, read the current SSID or BSSID, scan, and add or
 * enable saved networks. The lock must be created with createWifiLock before acquireWifiLock or
 * releaseWifiLock is called. getSSID falls back to the active NetworkInfo and then to PhoneUtil
 * when the manager reports no usable name.
 */
package com.velrotia.app.base.helper;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ServiceUtils;
import com.velrotia.app.base.util.phone.PhoneUtil;

import java.util.List;

import app.log.AppLogger;

/**
 * Wifi帮助工具类
 *
 */
public final class WifiHelper {
    /**
     * 未知SSID
     */
    public static final String WIFISSID_UNKNOW = "<unknown ssid>";

    private static final String TAG = "WifiHelper";

    private WifiManager mWifiManager = null;

    private WifiManager.WifiLock mWifiLock;

    private List<ScanResult> mScanResult;

    /**
     * Declared volatile so that the double-checked locking in getInstance never gives another
     * thread a reference to a half-built object.
     */
    private static volatile WifiHelper instance;

    private WifiHelper() {
        mWifiManager = ServiceUtils.getWifiManager();
    }

    /**
     * DCL 单例模式
     *
     * @return wifi helper
     */
    public static WifiHelper getInstance() {
        if (instance == null) {
            synchronized (WifiHelper.class) {
                // Checked a second time under the lock, because two threads can both pass the
                // outer check before either one enters the synchronized block.
                if (instance == null) {
                    instance = new WifiHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 锁定WifiLock
     */
    public void acquireWifiLock() {
        // mWifiLock is only assigned in createWifiLock, so that method has to run first on this
        // shared instance.
        mWifiLock.acquire();
    }

    /**
     * 添加一个网络并连接
     *
     * @param wc 添加wifi配置
     */
    public void addNetwork(WifiConfiguration wc) {
        // The id that addNetwork returns goes straight to enableNetwork, and true asks the system
        // to connect to it.
        int wcgId = mWifiManager.addNetwork(wc);
        mWifiManager.enableNetwork(wcgId, true);
    }

    /**
     * 关闭wifi
     */
    public void closeWifi() {
        if (this.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
    }

    /**
     * 创建锁
     */
    public void createWifiLock() {
        mWifiLock = mWifiManager.createWifiLock(TAG);
    }

    /**
     * 获取BSSID
     *
     * @return String
     */
    public String getBSSID() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        // Returns an empty string rather than null when there is no connection info or no BSSID,
        // so callers can compare the result without a null check.
        if (info == null) {
            AppLogger.info(TAG, "getWifiMacAddress: info == null");
            return "";
        }
        String deviceMac = info.getBSSID();
        if (deviceMac == null) {
            AppLogger.info(TAG, "getWifiMacAddress: deviceMac == null");
            return "";
        }
        return deviceMac;
    }

    /**
     * 获取SSID
     *
     * @return SSID
     */
    public String getSSID() {
        if (mWifiManager.getConnectionInfo() == null)
            return "";
        String ssid = mWifiManager.getConnectionInfo().getSSID();
        String temp = ssid != null ? ssid.trim() : "";
        // The NetworkInfo extra info is only tried when the active network is Wi-Fi and the
        // manager's SSID is blank or the unknown placeholder, compared without regard to case.
        if (isWifi() && (TextUtils.isEmpty(temp) || WIFISSID_UNKNOW.equalsIgnoreCase(temp.trim()))) {
            final android.net.NetworkInfo infoNw = PhoneUtil.getNetworkInfo();
            // 连接可用
            if (infoNw != null && infoNw.isConnected() && infoNw.getExtraInfo() != null) {
                temp = infoNw.getExtraInfo();
            }
        }
        // This second fallback runs whether or not the device is on Wi-Fi. Afterwards the quotes
        // are removed, so a stored value of "\"Home\"" comes back as Home.
        if (TextUtils.isEmpty(temp) || WIFISSID_UNKNOW.equalsIgnoreCase(temp.trim())) {
            temp = PhoneUtil.getSSIDByNetworkId();
        }
        // 去除双引号
        return !TextUtils.isEmpty(temp) ? temp.replace("\"", "").trim() : temp;
    }

    /**
     * 获取wifi名称
     *
     * @return wifi名称
     */
    public String getWifiName() {
        if (mWifiManager.getConnectionInfo() == null) {
            AppLogger.info(TAG, "getWifiName : null");
            return "";
        }
        // Unlike getSSID, this returns the raw SSID, which can still have its surrounding quotes,
        // and does not try any fallback.
        return mWifiManager.getConnectionInfo().getSSID();
    }

    /**
     * 获取wifi的连接状态
     *
     * @return wifi的连接状态
     */
    public int getWifiState() {
        return mWifiManager.getWifiState();
    }

    /**
     * 判断当前连接是否wifi连接
     *
     * @return {@code true} : wifi连接 {@code false} ：非 wifi连接
     */
    public boolean isWifi() {
        NetworkInfo net = PhoneUtil.getNetworkInfo();
        // Returns false when there is no active network, and also when the active network is of a
        // type other than Wi-Fi.
        return net != null && net.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * wifi是否打开
     *
     * @return wifi是否打开
     */
    public boolean isWifiEnabled() {
        return mWifiManager.isWifiEnabled();
    }

    /**
     * 打开wifi
     */
    public void openWifi() {
        if (!isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    /**
     * 释放wifi锁
     */
    public void releaseWifiLock() {
        // Releases the lock only while it is held, so a second call does nothing.
        if (mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }

    /**
     * 扫描wifi
     */
    public void scanWifi() {
        mWifiManager.startScan();
        // The results are read 500 ms later on a Handler bound to the calling thread's Looper.
        // Until then, mScanResult keeps its previous value.
        new Handler().postDelayed(() -> {
            mScanResult = mWifiManager.getScanResults();
        }, 500);
    }

    /**
     * 连接wifi
     *
     * @param ssid   wifi名称
     * @param bssid  bssid
     * @return 是否更新成功
     */
    public boolean updateWifi(String ssid, String bssid) {
        // Fails fast, without reading the saved configurations, when ssid is empty or fine
        // location permission is not granted.
        if (TextUtils.isEmpty(ssid)
            || ContextCompat.checkSelfPermission(BaseApp.getContext(),
            ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // A null list of saved networks gives false, the same as finding no match.
        List<WifiConfiguration> list = mWifiManager.getConfiguredNetworks();
        if (list == null) {
            return false;
        }
        for (WifiConfiguration wifiConfiguration : list) {
            // Configured SSIDs are stored in quotes, so ssid must be passed quoted to match. The
            // first entry with a matching SSID whose stored BSSID equals bssid, or is empty, is
            // enabled.
            if (ssid.equals(wifiConfiguration.SSID)
                && ((!TextUtils.isEmpty(wifiConfiguration.BSSID) && wifiConfiguration.BSSID.equals(bssid))
                || TextUtils.isEmpty(wifiConfiguration.BSSID))) {
                // 启用该网络
                return mWifiManager.enableNetwork(wifiConfiguration.networkId, true);
            }
        }
        // 连接失败
        return false;
    }
}
