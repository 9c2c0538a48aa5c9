package app.viewmodel;

import app.renbedor.api.ChargerControlApi;

import functions.ThrowingFunction;

/**
 * {@link ThrowingFunction}封装
 */
public final class PileTypeFunction implements ThrowingFunction {
    public PileTypeFunction() {
    }

    @Override
    public final Object apply(Object _data) {
        return ((ChargerControlApi) _data).getPileType();
    }
}
