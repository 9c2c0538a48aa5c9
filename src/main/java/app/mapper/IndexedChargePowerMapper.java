package app.mapper;

import app.renbedor.api.PowerLimitApi;

/**
 * Queries the charge power limit for the index fixed at construction.
 */
public final class IndexedChargePowerMapper implements kj.o_2 {
    private final int index;

    public IndexedChargePowerMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object it) {
        return ((PowerLimitApi) it).getChargePowerLimit(index);
    }
}
