/*
 * Stateless RxJava Function that casts its input to Throwable and returns
 * ChargerAlarmAdapter.emptyHistoryAlarm's result; any other input type throws ClassCastException.
 */
package app.charger2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes an error Throwable to ChargerAlarmAdapter.emptyHistoryAlarm.
 */
public final class AlarmsErrorFallbackMapper implements Function {
    public AlarmsErrorFallbackMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerAlarmAdapter.emptyHistoryAlarm((Throwable) obj);
    }
}
