package app.site.alarm;

import java.util.function.Function;

/**
 * Function adapter that hands a String to LanleRioActiveAlarmFragment.createTextFunction; other
 * types throw ClassCastException.
 */
public final class StringLabelFunction implements Function {
    public StringLabelFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LanleRioActiveAlarmFragment.createTextFunction((String) obj);
    }
}
