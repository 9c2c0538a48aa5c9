package app.charger3;

import java.util.List;

import functions.ThrowingFunction;

public final class ListDataMapper implements ThrowingFunction {
    @Override
    public final Object apply(Object obj) {
        // Input must be a List; other types throw ClassCastException.
        return ChargerDeviceBinService.collectRecords((List) obj);
    }
}
