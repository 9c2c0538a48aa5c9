/*
 * Wraps a static method of the active alarm page in a Function object, so it can be handed to code
 * that takes mapping functions over views.
 */
package app.site.alarm;

import android.widget.TextView;

import java.util.function.Function;

/**
 * Function adapter over LanleRioActiveAlarmFragment.setTimeTitle; non-TextView input throws
 * ClassCastException.
 */
public final class RecoverTimeTextFunction implements Function {
    public RecoverTimeTextFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LanleRioActiveAlarmFragment.setTimeTitle((TextView) obj);
    }
}
