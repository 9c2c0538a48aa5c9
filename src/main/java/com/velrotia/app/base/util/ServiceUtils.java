/*
 * Wraps Android system services in static helpers that tolerate a missing context. Most lookups
 * take the context from BaseApp.getContext(), check the returned service with instanceof, and give
 * null if either step fails. Public checks turn that null into a neutral result such as false, 0,
 * a 100x100 point or a silent return. Network checks read the active NetworkInfo; isNetworkUsed
 * instead inspects the active Network's capabilities. The display, keyboard, vibration and
 * storage-permission helpers follow the same null-guard pattern.
 */
package com.velrotia.app.base.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velrotia.app.base.base.BaseApp;

import app.log.AppLogger;

/**
 * 服务工具类
 *
 */
public class ServiceUtils {
    private static final String TAG = "ServiceUtils";

    /**
     * 激活网络信息
     *
     * @return 返回激活的网络信息
     */
    private static NetworkInfo getActiveNetworkInfo() {
        // Null means no ConnectivityManager or no active network, and every NetworkInfo-based
        // check below treats that as false.
        ConnectivityManager connectivityManager = getConnectivityManager();
        if (connectivityManager == null) {
            return null;
        }
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * 获取 ActivityManager
     *
     * @param context context
     * @return activity manager
     */
    public static ActivityManager getActivityManager(Context context) {
        // A null argument falls back to BaseApp's context. Either way, the application context is
        // used for the lookup.
        Context appContext = (context == null ? BaseApp.getContext() : context).getApplicationContext();
        Object systemService = appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // The instanceof test also rejects a null service.
        if (systemService instanceof ActivityManager) {
            return (ActivityManager) systemService;
        }
        return null;
    }

    /**
     * 获取连接管理器对象
     *
     * @return 连接管理器
     */
    public static ConnectivityManager getConnectivityManager() {
        // Here only the application-wide context is used; there is no caller-supplied fallback.
        Context context = BaseApp.getContext();
        if (context == null) {
            AppLogger.error(TAG, "getConnectivityManager context is empty, default return null.");
            return null;
        }
        Object connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager instanceof ConnectivityManager) {
            return (ConnectivityManager) connectivityManager;
        } else {
            AppLogger.error(TAG, "getConnectivityManager service not instanceof ConnectivityManager, default return null.");
            return null;
        }
    }

    /**
     * 获取屏幕高度
     **/
    public static int getDisplayHeight() {
        // With no WindowManager, getPoint's default gives 100.
        return getPoint().y;
    }

    /**
     * 获取屏幕宽度
     **/
    public static int getDisplayWidth() {
        return getPoint().x;
    }

    /**
     * 获取输入管理器对象
     **/
    private static InputMethodManager getInputMethodManager() {
        Context context = BaseApp.getContext();
        if (context == null) {
            return null;
        }
        Object inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager instanceof InputMethodManager) {
            return (InputMethodManager) inputMethodManager;
        }
        return null;
    }

    /**
     * 返回点信息
     *
     * @return point
     */
    @NonNull
    public static Point getPoint() {
        // Starts at 100x100 so callers still get a positive size when no WindowManager is
        // available; for example, with no context getDisplayWidth() returns 100.
        Point point = new Point();
        point.x = 100;
        point.y = 100;
        WindowManager windowManager = getWindowManager();
        if (windowManager == null) {
            return point;
        }
        Display display = windowManager.getDefaultDisplay();
        try {
            // If getSize is missing at runtime, NoSuchMethodError switches to the older getWidth
            // and getHeight calls.
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * 获取界面旋转方向
     *
     * @return 界面旋转方向
     */
    public static int getRotation() {
        WindowManager windowManager = getWindowManager();
        if (windowManager == null) {
            // 0 equals Surface.ROTATION_0, so a missing WindowManager reads as the natural
            // orientation.
            return 0;
        }
        return windowManager.getDefaultDisplay().getRotation();
    }

    /**
     * 获取震动管理器对象
     **/
    private static Vibrator getVibrator() {
        Context context = BaseApp.getContext();
        if (context == null) {
            return null;
        }
        Object connectivityManager = context.getSystemService(Context.VIBRATOR_SERVICE);
        if (connectivityManager instanceof Vibrator) {
            return (Vibrator) connectivityManager;
        }
        return null;
    }

    /**
     * 获取 wifi manager
     *
     * @return wifi manager
     */
    public static WifiManager getWifiManager() {
        // Unlike the private lookups, a missing context is logged here before returning null.
        Context context = BaseApp.getContext();
        if (context == null) {
            AppLogger.error(TAG, "getWifiManager context is null.");
            return null;
        }
        Object systemService = context.getSystemService(Context.WIFI_SERVICE);
        if (systemService instanceof WifiManager) {
            return (WifiManager) systemService;
        }
        return null;
    }

    /**
     * 获取窗体管理器对象
     **/
    private static WindowManager getWindowManager() {
        Context context = BaseApp.getContext();
        if (context == null) {
            return null;
        }
        Object windowManager = context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager instanceof WindowManager) {
            return (WindowManager) windowManager;
        }
        return null;
    }

    /**
     * 隐藏软输入
     *
     * @param view  view
     * @param flags flags
     */
    public static void hideSoftInputFromWindow(View view, int flags) {
        InputMethodManager inputMethodManager = getInputMethodManager();
        // The view supplies the window token, so a null view returns without hiding, just like a
        // missing manager.
        if (inputMethodManager == null || view == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }

    /**
     * 是否正在连接或者处于已连接状态
     **/
    public static boolean isConnectedOrConnecting() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        // Also true while a link is still being set up, not only once it is established.
        return networkInfo.isConnectedOrConnecting();
    }

    /**
     * 是否移动网络连接
     **/
    public static boolean isMobileConnectivity() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        // Only the active network's type is compared, so whichever network is active decides the
        // result.
        return networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 是否网络可用
     *
     * @return 是否网络可用
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        // A network can be available but not yet connected; isNetworkConnected checks for an
        // established link.
        return networkInfo.isAvailable();
    }

    /**
     * 当前网络是否已连接
     *
     * @return 当前网络是否已连接
     */
    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnected();
    }


    /**
     * 判断当前网络是否已通过验证可用
     * @return 是否可用
     */
    public static boolean isNetworkUsed() {
        ConnectivityManager connectivityManager = getConnectivityManager();
        if (connectivityManager == null) {
            AppLogger.error(TAG, "isNetworkUsed connectivityManager is empty, default return false.");
            return false;
        }
        // Reads the default network as a Network object instead of the NetworkInfo the other
        // checks use.
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            AppLogger.error(TAG, "isNetworkUsed activeNetwork is empty, default return false.");
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
        if (networkCapabilities == null) {
            AppLogger.error(TAG, "isNetworkUsed networkCapabilities is empty, default return false.");
            return false;
        }
        // VALIDATED is set only after the system has confirmed the network reaches the internet. A
        // network that is connected but behind a captive portal or without upstream access
        // therefore returns false.
        boolean isUsed = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        AppLogger.info(TAG, "isNetworkUsed networkCapabilities = " + networkCapabilities);
        AppLogger.info(TAG, "isNetworkUsed isUsed = " + isUsed);
        return isUsed;
    }

    /**
     * wifi 是否可用
     *
     * @return wifi 是否可用
     */
    public static boolean isWifiAvailable() {
        ConnectivityManager connectivityManager = getConnectivityManager();
        if (connectivityManager == null) {
            return false;
        }
        // Gives the same result as isWifiConnectivity but queries the manager directly instead of
        // through getActiveNetworkInfo.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 是否wifi连接
     **/
    public static boolean isWifiConnectivity() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 是否需要申请权限
     *
     * @return 是否需要申请权限
     */
    public static boolean needRequestPermission() {
        // On API 30 and later, only the all-files access grant is checked; the read and write
        // permissions are not consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean isRequest = !Environment.isExternalStorageManager();
            AppLogger.info(TAG, "needRequestPermission: " + isRequest);
            return isRequest;
        }
        Context context = BaseApp.getContext();
        if (context == null) {
            // With no context it returns false, so callers will not ask for permissions.
            AppLogger.error(TAG, "needRequestPermission context is null");
            return false;
        }
        boolean isCheckRead = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        boolean isCheckWrite = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        // A single missing permission is enough: read granted with write denied gives true.
        boolean isRequest = isCheckRead || isCheckWrite;
        AppLogger.info(TAG, "needRequestPermission: " + isRequest);
        return isRequest;
    }

    /**
     * 显示软输入
     *
     * @param view               view
     * @param showSoftInputFlags showSoftInputFlags
     */
    public static void showSoftInput(View view, int showSoftInputFlags) {
        InputMethodManager inputMethodManager = getInputMethodManager();
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.showSoftInput(view, showSoftInputFlags);
    }

    /**
     * 切换上次输入模式
     *
     * @param showFlags showFlags
     * @param hideFlags hideFlags
     */
    public static void toggleSoftInput(int showFlags, int hideFlags) {
        InputMethodManager inputMethodManager = getInputMethodManager();
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.toggleSoftInput(showFlags, hideFlags);
    }

    /**
     * 震动设备
     *
     * @param milliSeconds 时长
     */
    @SuppressLint("MissingPermission")
    public static void vibrate(int milliSeconds) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        // The VIBRATE permission must still be declared in the manifest; @SuppressLint only
        // silences lint. The int duration widens to long for the one-shot vibrate call.
        vibrator.vibrate(milliSeconds);
    }
}
