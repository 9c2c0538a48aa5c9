package app.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Calls setDeviceValue on a BusinessPlatformApi argument with both stored strings, in order.
 */
public final class DeviceQueryFunction implements Function {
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
