/*
 * Stores an index at construction and passes it to getChargePowerLimit on each PowerLimitApi
 * input, so every apply on one instance queries the same index.
 */
package app.mapper;

import app.renbedor.api.PowerLimitApi;
import io.reactivex.rxjava3.functions.Function;

public final class IndexedChargePowerMapper implements Function {
    private final int index;

    public IndexedChargePowerMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object it) {
        return ((PowerLimitApi) it).getChargePowerLimit(index);
    }
}
