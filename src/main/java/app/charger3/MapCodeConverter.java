package app.charger3;

import java.util.Map;

import functions.ThrowingFunction;

public final class MapCodeConverter implements ThrowingFunction {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Input must be a Map; throwables from the conversion propagate.
        return ChargerSignalBinService.buildMapResponse((Map) obj);
    }
}
