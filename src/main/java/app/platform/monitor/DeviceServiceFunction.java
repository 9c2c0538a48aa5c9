package app.platform.monitor;

import app.renbedor.api.ChargerApi;

import kj.Function;

/**
 * Adapter that hands a ChargerApi to AutoAuthClient.autoAuthenticate and returns its result.
 */
public final class DeviceServiceFunction implements Function {
    public DeviceServiceFunction() {}

    @Override // kj.Function
    public final Object apply(Object obj) {
        return AutoAuthClient.autoAuthenticate((ChargerApi) obj);
    }

    public DeviceServiceFunction(int i) {}
}
