/*
 * Stateless RxJava Function that casts its input to Throwable and returns whatever
 * ChargerAlarmAdapter.emptyGunActiveAlarm yields; any other input type throws ClassCastException.
 */
package app.charger2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes an error Throwable to ChargerAlarmAdapter.emptyGunActiveAlarm.
 */
public final class AlarmErrorFallbackMapper implements Function {
    public AlarmErrorFallbackMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerAlarmAdapter.emptyGunActiveAlarm((Throwable) obj);
    }
}
