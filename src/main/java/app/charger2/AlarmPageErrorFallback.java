package app.charger2;

import kj.o_2;

public class AlarmPageErrorFallback implements o_2 {
    @Override
    public Object apply(Object throwable) throws Throwable {
        // Casts the error to Throwable so ChargerAlarmAdapter can build the fallback alarm page.
        return ChargerAlarmAdapter.emptyActiveAlarm((Throwable) throwable);
    }
}
