package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Reads getCurrentDevice; any input that is not a ChargerControlApi throws ClassCastException.
 */
public final class CurrentDeviceGetter implements ThrowingFunction {
    public CurrentDeviceGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getCurrentDevice();
    }
}
