/*
 * Returns a new SafeIntent wrapping the given Intent on each call.
 */
package app.iot.signal;

import android.content.Intent;

import com.huawei.secure.android.common.intent.SafeIntent;

public class SafeIntentUtils {
    public static SafeIntent wrapIntent(Intent intent) {
        return new SafeIntent(intent);
    }
}
