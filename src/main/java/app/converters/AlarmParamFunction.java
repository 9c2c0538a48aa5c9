/*
 * Turns a Throwable input into a queryHistoryAlarmPaged call on the stored service, using the
 * alarm parameters fixed at construction.
 */
package app.converters;

import com.velrotia.app.platform.alarmmanager.AlarmParam;

import io.reactivex.rxjava3.functions.Function;

public final class AlarmParamFunction implements Function {

    public final LiveHttpAlarmService alarmService;

    public final AlarmParam alarmParam;

    public AlarmParamFunction( LiveHttpAlarmService liveHttpAlarmService, AlarmParam alarmParam ) {
        this.alarmService = liveHttpAlarmService;
        this.alarmParam = alarmParam;
    }

    @Override
    public final Object apply( Object obj ) {
        // Input that is not a Throwable fails here with ClassCastException before any query runs.
        Throwable th = (Throwable) obj;
        return this.alarmService.queryHistoryAlarmPaged( this.alarmParam );
    }
}
