/*
 * Shows short toasts through a throttle. The string and resource-id entry points both lead into
 * showToastThrottled, which drops empty text and drops a repeat of the last message within three
 * seconds, then posts the display to the inherited HANDLER. The two static fields are shared by
 * all callers and hold the last accepted message and its time.
 */
package com.velrotia.app.uikit.util;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ToastUtils;

import app.toast.ToastUtil;

/**
 * Toast 工具类。
 *
 */
public class AppToastUtils extends ToastUtils {
    public static String lastMessage;
    public static long lastShowTime;

    /**
     * Skips the throttle entirely and leaves lastMessage and lastShowTime unchanged.
     */
    public static void showToastNow(String string, int duration) {
        ToastUtil.showToast(BaseApp.getContext(), string, duration);
    }

    // 资源 ID 版本
    public static void showResourceToast(int resId, int duration) {
        String message = BaseApp.getContext().getString(resId);
        showToastThrottled(message, duration);
    }

    public static void showToastThrottled(String message, int duration) {
        if (TextUtils.isEmpty(message)) return;

        // 3 秒内相同消息不重复弹出
        if (message.equals(lastMessage) && (System.currentTimeMillis() - lastShowTime) < 3000) {
            return;
        }

        // These are recorded before posting. A repeat 2999 ms later is dropped, one at 3000 ms or
        // later shows again, and any different message starts a new window.
        lastMessage = message;
        lastShowTime = System.currentTimeMillis();

        // 投递到 HANDLER 执行
        HANDLER.post(() -> showToastNow(message, duration));
    }

    // 字符串 Toast
    public static void show(String txt) {
        showToastThrottled(txt, Toast.LENGTH_SHORT);
    }

    // 资源ID Toast
    public static void show(@StringRes int resId) {
        showResourceToast(resId, Toast.LENGTH_SHORT);
    }
}
