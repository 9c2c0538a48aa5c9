package app.converters;

import java.util.function.Supplier;

/**
 * Each call returns whatever emptyObservable produces; nothing is cached here.
 */
public final class DefaultNbSupplier implements Supplier {
    @Override
    public final Object get() {
        return LiveHttpSignalService.emptyObservable();
    }
}
