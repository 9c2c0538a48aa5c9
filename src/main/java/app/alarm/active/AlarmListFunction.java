package app.alarm.active;

import com.velrotia.app.platform.alarmmanager.Alarm;

import java.util.function.Function;

/**
 * Maps an Alarm to its alarm list. The int argument is ignored.
 */
public final class AlarmListFunction implements Function {
    public AlarmListFunction() {
    }

    public AlarmListFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((Alarm) obj).getAlarmList();
    }
}
