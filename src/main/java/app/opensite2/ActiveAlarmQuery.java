/*
 * RxJava function that casts its input to AlarmService and asks it for active alarms, using the
 * AlarmParam captured at construction. Any other input type throws ClassCastException.
 */
package app.opensite2;

import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;

import io.reactivex.rxjava3.functions.Function;

public final class ActiveAlarmQuery implements Function {
    public final AlarmParam alarmParam;

    public ActiveAlarmQuery(AlarmParam alarmParam) {
        this.alarmParam = alarmParam;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return ((AlarmService) obj).getActiveAlarm(this.alarmParam);
    }
}
