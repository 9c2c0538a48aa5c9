/*
 * Function that casts each element to LiveAlarmInfo and maps it to the row values
 * HistoryAlarmExport.buildRowValues builds for that alarm.
 */
package app.elabel;

import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmInfo;

import java.util.function.Function;

public final class AlarmInfoMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return HistoryAlarmExport.buildRowValues((LiveAlarmInfo) obj);
    }

}
