/*
 * Lets any thread run code on the main thread, and forwards the site login timeout to
 * SessionUtils.
 */
package com.velrotia.app.uikit.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 界面工具类
 */
public class UiUtils {
    /**
     * Bound to the main looper once, at class load; post queues the runnable even when called on
     * the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private UiUtils() {
    }

    /**
     * 在主线程执行
     *
     * @param runnable runnable
     */
    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    /**
     * 站点应用登录超时, as SessionUtils.onSiteSmuTimeout.
     *
     * @param activity 当前页面
     */
    public static void onSiteLoginTimeout(Activity activity) {
        SessionUtils.onSiteSmuTimeout(activity);
    }
}
