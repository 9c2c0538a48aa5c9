/*
 * RxJava function passed to flatMap in requestActiveAlarms; it casts the service to AlarmService
 * and returns getActiveAlarm for the parameters given at construction.
 */
package acceptance.ui;

import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;

import io.reactivex.rxjava3.functions.Function;

/**
 * 根据告警参数获取活动告警
 *
 */
public final class ActiveAlarmQuery implements Function {
    public final AlarmParam alarmParam;

    public ActiveAlarmQuery(final AlarmParam alarmParam) {
        this.alarmParam = alarmParam;
    }

    @Override
    public final Object apply(final Object service) {
        return ((AlarmService) service).getActiveAlarm(this.alarmParam);
    }
}
