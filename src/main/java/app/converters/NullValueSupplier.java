package app.converters;

import java.util.function.Supplier;

public final class NullValueSupplier implements Supplier {
    public NullValueSupplier() {}

    @Override
    public final Object get() {
        // No caching here: each get call asks emptyObservable again.
        return LiveHttpSignalService.emptyObservable();
    }

    public NullValueSupplier(int i) {}
}
