/*
 * Wraps a static source-label method of the active alarm page in a Function object, so it can be
 * passed where a view mapping function is expected.
 */
package app.site.alarm;

import android.widget.TextView;

import java.util.function.Function;

/**
 * Function adapter over LanleRioActiveAlarmFragment.setSourceTitle; non-TextView input throws
 * ClassCastException.
 */
public final class SourceLabelFunction implements Function {
    public SourceLabelFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LanleRioActiveAlarmFragment.setSourceTitle((TextView) obj);
    }
}
