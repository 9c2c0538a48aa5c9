/*
 * Function that writes the alarm source label into the given TextView; any other input throws
 * ClassCastException.
 */
package app.site.alarm;

import android.widget.TextView;

import java.util.function.Function;

public final class AlarmSourceLabelFunction implements Function {
    public AlarmSourceLabelFunction() {}

    @Override
    public final Object apply(Object obj) {
        return HistoryAlarmFragment.accessAlarmSourceLabel((TextView) obj);
    }
}
