package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Reads getSignalResList; any input that is not a ChargerControlApi throws ClassCastException.
 */
public final class SignalResListGetter implements ThrowingFunction {
    public SignalResListGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getSignalResList();
    }
}
