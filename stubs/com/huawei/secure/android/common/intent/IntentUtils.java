// Stand-in for Huawei SecurityBase's IntentUtils (no registry here serves Huawei's SDKs): starts an
// activity, reporting instead of throwing when it cannot.
package com.huawei.secure.android.common.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static boolean safeStartActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Log.e("IntentUtils", "safeStartActivity: " + e);
            return false;
        }
    }
}
