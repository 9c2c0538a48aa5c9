/*
 * Replaces an error with a fresh alarm query built from the service and AlarmParam captured at
 * construction.
 */
package app.converters;

import com.velrotia.app.platform.alarmmanager.AlarmParam;

import io.reactivex.rxjava3.functions.Function;

public final class AlarmParamMapper implements Function<Throwable, Object> {
    public final LiveHttpAlarmService service;
    public final AlarmParam alarmParam;

    public AlarmParamMapper(LiveHttpAlarmService service, AlarmParam alarmParam) {
        this.service = service;
        this.alarmParam = alarmParam;
    }

    @Override
    public Object apply(Throwable throwable) {
        // The throwable is never read, so every kind of error triggers the same query.
        return service.queryLiveAlarm(alarmParam);
    }
}
