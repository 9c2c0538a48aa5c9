/*
 * Stores an int at construction and, for each ChargerControlApi input, returns setChargingCurrent
 * called with that same value, so apply issues a set call.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;
import io.reactivex.rxjava3.functions.Function;

public final class IndexedSiteMapper implements Function {
    private final int index;

    public IndexedSiteMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).setChargingCurrent(index);
    }
}
