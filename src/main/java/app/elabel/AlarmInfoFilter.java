/*
 * Predicate that casts each element to LiveAlarmInfo and keeps those for which
 * HistoryAlarmExport.hasAlarmName returns true.
 */
package app.elabel;

import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmInfo;

import java.util.function.Predicate;

public final class AlarmInfoFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return HistoryAlarmExport.hasAlarmName((LiveAlarmInfo) obj);
    }

}
