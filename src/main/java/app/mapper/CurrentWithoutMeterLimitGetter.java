package app.mapper;

import app.renbedor.api.PowerLimitApi;

import app.function.ThrowingFunction;

/**
 * Reads getCurrentWithOutMeterLimit; the input must be a PowerLimitApi, not a ChargerControlApi.
 */
public final class CurrentWithoutMeterLimitGetter implements ThrowingFunction {
    public CurrentWithoutMeterLimitGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((PowerLimitApi) input).getCurrentWithOutMeterLimit();
    }
}
