package app.mapper;

import app.renbedor.api.PowerLimitApi;

import app.function.ThrowingFunction;

/**
 * Reads getDeviceNameLimit; the input must be a PowerLimitApi, not a ChargerControlApi.
 */
public final class DeviceNameLimitGetter implements ThrowingFunction {
    public DeviceNameLimitGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((PowerLimitApi) input).getDeviceNameLimit();
    }
}
