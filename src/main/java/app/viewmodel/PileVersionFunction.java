package app.viewmodel;

import app.renbedor.api.ChargerControlApi;

import functions.ThrowingFunction;

/**
 * {@link ThrowingFunction}封装
 */
public final class PileVersionFunction implements ThrowingFunction {
    public PileVersionFunction() {
    }

    @Override
    public final Object apply(Object _data) {
        return ((ChargerControlApi) _data).getPileSoftwareVersion();
    }
}
