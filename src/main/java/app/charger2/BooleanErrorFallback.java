package app.charger2;

import kj.o_2;

public class BooleanErrorFallback implements o_2 {
    @Override
    public Object apply(Object throwable) throws Throwable {
        // Casts the error to Throwable so ChargerAlarmAdapter can build the fallback boolean
        // response.
        return ChargerAlarmAdapter.fallbackBooleanResponse((Throwable) throwable);
    }
}
