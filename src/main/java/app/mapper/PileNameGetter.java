package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Reads getPileName; any input that is not a ChargerControlApi throws ClassCastException.
 */
public final class PileNameGetter implements ThrowingFunction {
    public PileNameGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getPileName();
    }
}
