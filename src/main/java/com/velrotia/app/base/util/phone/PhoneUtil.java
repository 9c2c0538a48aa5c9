package com.velrotia.app.base.util.phone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.velrotia.app.base.base.BaseApp;

import java.util.List;

/**
 * 手机状态：定位开关、当前网络、连接的WiFi名称和显示比例
 */
public final class PhoneUtil {
    private PhoneUtil() {
    }

    /**
     * True when the GPS or network location provider is switched on.
     */
    public static boolean isGpsAvailable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The active network of the application, or null when there is none.
     */
    @SuppressWarnings("deprecation")
    public static NetworkInfo getNetworkInfo() {
        ConnectivityManager manager =
            (ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * The SSID of the saved network whose id is the connected one, in quotes as Android stores it;
     * "" when it cannot be found.
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getSSIDByNetworkId() {
        WifiManager manager = (WifiManager) BaseApp.getContext().getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return "";
        }
        WifiInfo info = manager.getConnectionInfo();
        List<WifiConfiguration> configurations;
        try {
            configurations = manager.getConfiguredNetworks();
        } catch (SecurityException e) {
            return "";
        }
        if (info == null || configurations == null) {
            return "";
        }
        for (WifiConfiguration configuration : configurations) {
            if (configuration.networkId == info.getNetworkId() && configuration.SSID != null) {
                return configuration.SSID;
            }
        }
        return "";
    }

    /**
     * Lays the activity out at the standard font scale, whatever the system font size is set to.
     */
    @SuppressWarnings("deprecation")
    public static void setDefaultDisplay(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            Configuration standard = new Configuration(configuration);
            standard.fontScale = 1.0f;
            resources.updateConfiguration(standard, resources.getDisplayMetrics());
        }
    }
}
