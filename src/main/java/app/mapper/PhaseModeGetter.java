package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Reads getPhaseMode; any input that is not a ChargerControlApi throws ClassCastException.
 */
public final class PhaseModeGetter implements ThrowingFunction {
    public PhaseModeGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getPhaseMode();
    }
}
