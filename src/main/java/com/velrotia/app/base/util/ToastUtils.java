/*
 * Shows toasts on the main thread from any calling thread and drops a repeat of the same text
 * within three seconds. show and showToastHw share the last-shown text and time, so text shown by
 * one method also blocks the other from repeating it inside that interval. The toast itself is
 * built later, inside a Handler post. show picks its style from setIsUx2Style, while showToastHw
 * picks its style from the SDK level.
 */
package com.velrotia.app.base.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.velrotia.app.base.base.BaseApp;

@Deprecated
public class ToastUtils {
    /**
     * 距离底部的距离  单位dp
     */
    private static final int BOTTOM_MARGIN = 60;

    /**
     * SHOW_MIN_INTERVAL
     */
    protected static final long SHOW_MIN_INTERVAL = 3000L;

    private static String sLastShowStr;

    private static long sLastShowTime;

    /**
     * The handler is bound to the main looper, so posted toasts run on the UI thread whichever
     * thread calls show.
     */
    @SuppressLint("StaticFieldLeak")
    protected static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Only doToast reads this flag, and it reads it when the post runs, not when show is called.
     */
    private static boolean isUx2Style = false;


    private static void doHwToast(String str, boolean isLong) {
        // Only the showToastHw path checks the SDK level; API 28 is Android 9.
        if (Build.VERSION.SDK_INT >= 28) { // 28 对应android 9.0 升级toast样式
            Toast toast = HwToast.makeText(BaseApp.getContext(), str, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT,
                    0);
            // BOTTOM_MARGIN is in dp and is converted to pixels for the bottom offset.
            toast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.dip2px(BaseApp.getContext(), BOTTOM_MARGIN));
            toast.show();
        } else {
            Toast.makeText(BaseApp.getContext(), str, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    private static void doToast(String str) {
        if (isUx2Style) {
            Toast toast = HwToast.makeText(BaseApp.getContext(), str, Toast.LENGTH_LONG, 0);
            toast.setGravity(Gravity.BOTTOM, 0, ScreenUtil.dip2px(BaseApp.getContext(), BOTTOM_MARGIN));
            toast.show();
        } else {
            // The show path always uses the long duration.
            Toast.makeText(BaseApp.getContext(), str, Toast.LENGTH_LONG).show();
        }
    }

    public static void setIsUx2Style(boolean isUx2Style) {
        ToastUtils.isUx2Style = isUx2Style;
    }

    /**
     * 通过字符串显示Toast
     *
     * @param str 需要显示到内容文字
     */
    public static void show(String str) {
        // TextUtils.isEmpty is true for both null and "", so either input is ignored and the
        // last-shown record stays unchanged.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Dropped calls do not refresh the time, so the window counts from the last shown toast.
        // For example, "Hi" at 0 ms is shown, "Hi" at 2999 ms is dropped and "Hi" at 3000 ms is
        // shown. A different string shows at once.
        if (str.equals(sLastShowStr) && System.currentTimeMillis() - sLastShowTime < SHOW_MIN_INTERVAL) {
            return;
        }
        sLastShowStr = str;
        sLastShowTime = System.currentTimeMillis();
        HANDLER.post(() -> doToast(str));
    }

    /**
     * 适配需求
     * 当前 Android 9.0 版本用新样式
     * 其他版本，用老样式。
     *
     * @param str ：需要显示到内容文字
     * @param isLongShow 显示时间bool,true:3.5秒(Toast.LENGTH_LONG),false:2秒(Toast.LENGTH_SHORT)
     */
    public static void showToastHw(String str, boolean isLongShow) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (str.equals(sLastShowStr) && System.currentTimeMillis() - sLastShowTime < SHOW_MIN_INTERVAL) {
            return;
        }
        sLastShowStr = str;
        sLastShowTime = System.currentTimeMillis();

        HANDLER.post(() -> doHwToast(str, isLongShow));
    }

    /**
     * 通过字符串ID显示Toast
     *
     * @param strId 需要显示到内容文字对应的ID
     */
    public static void show(@StringRes int strId) {
        // The resource is resolved to text first, so it goes through the same empty and repeat
        // checks.
        show(BaseApp.getContext().getString(strId));
    }
}
