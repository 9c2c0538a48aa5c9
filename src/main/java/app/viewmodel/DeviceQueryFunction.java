package app.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

import kj.o_2;

/**
 * Calls setDeviceValue on a BusinessPlatformApi argument with both stored strings, in order.
 */
public final class DeviceQueryFunction implements o_2 {
    public final String firstArg;
    public final String secondArg;

    public DeviceQueryFunction(String firstArg, String secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).setDeviceValue(this.firstArg, this.secondArg);
    }
}
