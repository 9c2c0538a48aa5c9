package com.velrotia.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import app.log.AppLogger;

/**
 * 系统应用跳转: opens the system's settings pages, and sends a restored page back to the app's
 * start page.
 */
public class SystemAppRedirectionUtils {
    private static final String TAG = "SystemAppRedirectionUtils";

    private SystemAppRedirectionUtils() {
    }

    /**
     * 是否存在可处理该intent的页面
     *
     * @param context context
     * @param intent  intent
     * @return boolean
     */
    public static boolean hasActivity(Context context, Intent intent) {
        return context != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    private static boolean start(Context context, Intent intent) {
        if (!hasActivity(context, intent)) {
            AppLogger.error(TAG, "Activity not found: " + intent.getAction());
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * 跳转到定位服务设置
     *
     * @param context context
     */
    public static void navigateToLocationSetting(Context context) {
        start(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 跳转到本应用的通知设置
     *
     * @param context context
     * @return 是否已跳转
     */
    public static boolean gotoNotificationSetting(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        return start(context, intent) || start(context, appDetailsIntent(context));
    }

    /**
     * 跳转到移动网络设置
     *
     * @param context context
     */
    public static void navigateToMobileNetworkSetting(Context context) {
        start(context, new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }

    /**
     * 跳转到系统WiFi选择界面
     *
     * @param context context
     */
    public static void navigateToSystemWifiPick(Context context) {
        start(context, new Intent("android.net.wifi.PICK_WIFI_NETWORK"));
    }

    /**
     * 跳转到本应用的详情设置(权限)
     *
     * @param context context
     */
    public static void jumpToAppDetailsSetting(Context context) {
        if (context != null) {
            start(context, appDetailsIntent(context));
        }
    }

    private static Intent appDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    /**
     * 跳转到指定路由页面并结束当前页面: the app starts over on the given page in a new task.
     *
     * @param activity 当前页面
     * @param path     目标页面路由
     */
    public static void jumpToDirectionActivity(Activity activity, String path) {
        RouterUtils.startActivity(path, new Bundle(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
    }
}
