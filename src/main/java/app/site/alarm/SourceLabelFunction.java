package app.site.alarm;

import android.widget.TextView;

import java.util.function.Function;

/**
 * Function adapter over LanleRioActiveAlarmFragment.applySourceLabel; non-TextView input throws
 * ClassCastException.
 */
public final class SourceLabelFunction implements Function {
    public SourceLabelFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LanleRioActiveAlarmFragment.applySourceLabel((TextView) obj);
    }

    public SourceLabelFunction(int i) {}
}
