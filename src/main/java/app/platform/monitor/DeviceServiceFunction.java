package app.platform.monitor;

import app.renbedor.api.ChargerApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapter that hands a ChargerApi to AutoAuthClient.autoAuthenticate and returns its result.
 */
public final class DeviceServiceFunction implements Function {
    public DeviceServiceFunction() {}

    @Override // Function
    public final Object apply(Object obj) {
        return AutoAuthClient.autoAuthenticate((ChargerApi) obj);
    }
}
