/*
 * Rx function that casts its input to AlarmService and passes it to
 * AlarmMonitor.requestActiveAlarm; queryActiveAlarms uses it in its flatMap.
 */
package app.platform.monitor;

import com.velrotia.app.platform.alarmmanager.AlarmService;

import io.reactivex.rxjava3.functions.Function;

public final class AlarmServiceQueryFunction implements Function {
    public AlarmServiceQueryFunction() {}

    @Override // Function
    public final Object apply(Object obj) {
        return AlarmMonitor.requestActiveAlarm((AlarmService) obj);
    }
}
