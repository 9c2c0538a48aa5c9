package app.charger3;

import java.util.Map;

import functions.ThrowingFunction;

public final class MapQueryConverter implements ThrowingFunction {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a Map; throwables from the call propagate.
        return ChargerSignalBinService.resumeCharging((Map) obj);
    }
}
