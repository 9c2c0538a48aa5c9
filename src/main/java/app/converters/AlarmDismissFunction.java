/*
 * Maps a Throwable input to a fresh requestLegacyAlarmOperation call on the stored service,
 * passing false and the stored alarm item, whatever the error was.
 */
package app.converters;

import com.velrotia.app.platform.alarmmanager.AlarmItemBase;

import io.reactivex.rxjava3.functions.Function;

public final class AlarmDismissFunction implements Function {

    public final LiveHttpAlarmService alarmService;

    public final AlarmItemBase alarmItem;

    public AlarmDismissFunction( LiveHttpAlarmService liveHttpAlarmService, AlarmItemBase alarmItemBase ) {
        this.alarmService = liveHttpAlarmService;
        this.alarmItem = alarmItemBase;
    }

    @Override
    public final Object apply( Object obj ) {
        Throwable th = (Throwable) obj;
        // The flag is false here; AlarmRecordFunction makes the same call with true.
        return this.alarmService.requestLegacyAlarmOperation( false, this.alarmItem );
    }
}
