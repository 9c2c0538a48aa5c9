/*
 * RxJava error handler that turns a throwable into the empty active-alarm result built by
 * ChargerAlarmAdapter.
 */
package app.charger2;

import io.reactivex.rxjava3.functions.Function;

public class AlarmPageErrorFallback implements Function {
    @Override
    public Object apply(Object throwable) throws Throwable {
        return ChargerAlarmAdapter.emptyActiveAlarm((Throwable) throwable);
    }
}
