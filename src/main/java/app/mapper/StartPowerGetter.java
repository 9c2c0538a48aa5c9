package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Reads getStartPower; any input that is not a ChargerControlApi throws ClassCastException.
 */
public final class StartPowerGetter implements ThrowingFunction {
    public StartPowerGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getStartPower();
    }
}
