/*
 * Chooses between the platform registerReceiver overloads by API level and returns whatever sticky
 * intent the platform call gives back.
 */
package com.velrotia.app.base.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

/**
 * 动态注册广播接收器：Android 13起注册时需声明接收器不对其他应用导出
 */
public final class BroadcastHelper {
    private BroadcastHelper() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 the not-exported flag is passed, so other apps cannot send broadcasts to
        // this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        // Below API 33 the overload that takes a flag does not exist, so the receiver is
        // registered without one.
        return context.registerReceiver(receiver, filter);
    }

    /**
     * Only senders holding permission reach the receiver; its callbacks run on handler's thread,
     * or the main thread when handler is null.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, Handler handler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The same API-level split as in the first method, with the permission and handler
            // passed through unchanged.
            return context.registerReceiver(receiver, filter, permission, handler, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter, permission, handler);
    }
}
