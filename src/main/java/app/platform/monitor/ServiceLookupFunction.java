package app.platform.monitor;

import java.util.function.Function;

import app.connect.ServiceConnector;

/**
 * Adapter that hands a ServiceConnector to AutoAuthClient.getAuthService and returns its result.
 */
public final class ServiceLookupFunction implements Function {
    public ServiceLookupFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return AutoAuthClient.getAuthService((ServiceConnector) obj);
    }
}
