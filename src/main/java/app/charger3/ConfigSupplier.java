package app.charger3;

import app.login.adapters.EmptyResponseFactory;

import java.util.function.Supplier;

public final class ConfigSupplier implements Supplier {
    @Override
    public final Object get() {
        // Each get call builds a new empty response; nothing is cached here.
        return EmptyResponseFactory.emptyResponse();
    }
}
