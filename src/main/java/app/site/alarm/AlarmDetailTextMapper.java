/*
 * Passes its argument, cast to TextView, to LanleRioAlarmDetailActivity.setPossibleCausesTitle and
 * returns that result, wrapped as a raw Function.
 */
package app.site.alarm;

import android.widget.TextView;

import com.velrotia.app.site.alarm.LanleRioAlarmDetailActivity;

import java.util.function.Function;

public final class AlarmDetailTextMapper implements Function {
    public AlarmDetailTextMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LanleRioAlarmDetailActivity.setPossibleCausesTitle((TextView) obj);
    }
}
