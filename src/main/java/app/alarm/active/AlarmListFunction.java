package app.alarm.active;

import com.velrotia.app.platform.alarmmanager.Alarm;

import java.util.function.Function;

/**
 * Maps an Alarm to its alarm list.
 */
public final class AlarmListFunction implements Function {
    public AlarmListFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((Alarm) obj).getAlarmList();
    }
}
