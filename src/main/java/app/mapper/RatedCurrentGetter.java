package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Reads getRatedCurrent; any input that is not a ChargerControlApi throws ClassCastException.
 */
public final class RatedCurrentGetter implements ThrowingFunction {
    public RatedCurrentGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getRatedCurrent();
    }
}
