/*
 * Wraps AlarmDetailActivity.isPushIntent as a java.util.function.Function: it casts the argument
 * to a Bundle and returns that call's result.
 */
package app.alarm.bridge;

import android.os.Bundle;

import com.velrotia.app.alarm.ui.AlarmDetailActivity;

import java.util.function.Function;

public final class AlarmDetailFunction implements Function {
    public AlarmDetailFunction() {}

    @Override
    public final Object apply(Object arg0) {
        return AlarmDetailActivity.isPushIntent(((Bundle)(arg0)));
    }
}
