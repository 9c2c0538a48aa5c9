// Stand-in for Huawei SecurityBase's SafeBroadcastReceiver (no registry here serves Huawei's SDKs):
// a receiver that ignores a null intent and keeps an exception in onReceiveMsg from crashing the app.
package com.huawei.secure.android.common.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class SafeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            onReceiveMsg(context, intent);
        } catch (RuntimeException e) {
            Log.e("SafeBroadcastReceiver", "onReceiveMsg failed", e);
        }
    }

    public abstract void onReceiveMsg(Context context, Intent intent);
}
