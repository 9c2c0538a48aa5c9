/*
 * Raw Function that casts its argument to TextView and returns
 * HistoryAlarmFragment.accessAlarmTimeLabel applied to it.
 */
package app.site.alarm;

import android.widget.TextView;

import java.util.function.Function;

public final class TextViewMapper implements Function {
    public TextViewMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return HistoryAlarmFragment.accessAlarmTimeLabel((TextView) obj);
    }
}
