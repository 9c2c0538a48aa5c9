/*
 * Raw Function that casts its argument to Alarm and returns that alarm's getAlarmCountInfo()
 * result.
 */
package app.alarm.bridge;

import com.velrotia.app.platform.alarmmanager.Alarm;

import java.util.function.Function;

public final class AlarmCountInfoFunction implements Function {
    @Override
    public final Object apply(Object x) { return ((Alarm) x).getAlarmCountInfo(); }
}
