/*
 * Turns a Throwable input into a requestLegacyAlarmOperation call with true and the stored alarm
 * item, whichever error arrived.
 */
package app.converters;

import com.velrotia.app.platform.alarmmanager.AlarmItemBase;

import io.reactivex.rxjava3.functions.Function;

public final class AlarmRecordFunction implements Function {

    public final LiveHttpAlarmService alarmService;

    public final AlarmItemBase alarmItem;

    public AlarmRecordFunction( LiveHttpAlarmService liveHttpAlarmService, AlarmItemBase alarmItemBase ) {
        this.alarmService = liveHttpAlarmService;
        this.alarmItem = alarmItemBase;
    }

    @Override
    public final Object apply( Object obj ) {
        Throwable th = (Throwable) obj;
        // Differs from AlarmDismissFunction only by passing true instead of false.
        return this.alarmService.requestLegacyAlarmOperation( true, this.alarmItem );
    }
}
