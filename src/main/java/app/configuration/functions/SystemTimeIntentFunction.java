/*
 * Function that passes an Intent to SystemTimeActivity.getTimeZone and returns the result as an
 * Object, for places that need a Function of Intent.
 */
package app.configuration.functions;

import android.content.Intent;

import com.velrotia.app.configuration.ui.SystemTimeActivity;

import java.util.function.Function;

/**
 * 函数实现类，提取时区信息
 */
public final class SystemTimeIntentFunction implements Function<Intent, Object> {
    @Override
    public Object apply(Intent intent) {
        return SystemTimeActivity.getTimeZone(intent);
    }
}
