package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Reads getLockStatus; any input that is not a ChargerControlApi throws ClassCastException.
 */
public final class LockStatusGetter implements ThrowingFunction {
    public LockStatusGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getLockStatus();
    }
}
