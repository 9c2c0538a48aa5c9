/*
 * RxJava mapping step that keeps a pile name and index fixed at construction and calls setPileName
 * with them on each ChargerControlApi input, returning that call's result.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class PileNameSetter implements Function {
    public final String pileName;
    public final int pileIndex;

    public PileNameSetter(String pileName, int pileIndex) {
        this.pileName = pileName;
        this.pileIndex = pileIndex;
    }

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).setPileName(pileName, pileIndex);
    }
}
