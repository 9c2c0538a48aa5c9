/*
 * Function that writes the recover-time label into the given TextView; any other input throws
 * ClassCastException.
 */
package app.site.alarm;

import android.widget.TextView;

import java.util.function.Function;

public final class RecoverTimeLabelFunction implements Function {
    public RecoverTimeLabelFunction() {}

    @Override
    public final Object apply(Object obj) {
        return HistoryAlarmFragment.accessRecoverTimeLabel((TextView) obj);
    }
}
