package app.viewmodel;

import app.renbedor.api.ChargerControlApi;

import functions.ThrowingFunction;

/**
 * Maps a ChargerControlApi to its getPileSn request.
 */
public final class PileSnFunction implements ThrowingFunction {
    public PileSnFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((ChargerControlApi) obj).getPileSn();
    }

    /**
     * The int argument is ignored.
     */
    public PileSnFunction(int i) {
    }
}
