package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Reads getCurrentPower; any input that is not a ChargerControlApi throws ClassCastException.
 */
public final class CurrentPowerGetter implements ThrowingFunction {
    public CurrentPowerGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getCurrentPower();
    }
}
