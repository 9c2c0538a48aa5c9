package com.velrotia.app.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import java.util.List;

import app.log.AppLogger;

public class WebViewUtils {
    private static final String TAG = "WebViewUtils";

    /**
     * Returns the name of the give process. For example, for the main
     * process of your app the package name is returned; if you specified
     * a android:process attribute for a <service> or <application> element in
     * your manifest, the given process name is returned.
     *
     * @param context context
     * @return process name
     */
    private static String getProcessName(Context context) {
        // Returns null when context is null or when no running process has this pid.
        if (context == null) return null;
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private static void initProgressInternal(Context context) {
        String processName = getProcessName(context);
        String packAgeName = context.getPackageName();
        AppLogger.info(TAG, "initWebViewProgress : " + processName);

        // The main process keeps the default WebView data directory and every other process gets
        // its own suffix, because from API 28 processes of one app can't share a WebView data
        // directory.
        if (!packAgeName.equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
    }

    /**
     * 初始化进程
     * 须在webview被初始化之前设置
     *
     * @param context 上下文
     */
    public static void initWebViewProgress(Context context) {
        // setDataDirectorySuffix exists only from API 28. It must run before the first WebView is
        // created in this process, or it throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // 28以下版本无需设置
            return;
        }
        if (context != null) {
            initProgressInternal(context);
        }
    }
}
