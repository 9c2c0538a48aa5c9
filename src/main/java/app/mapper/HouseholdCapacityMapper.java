package app.mapper;

import app.renbedor.api.PowerLimitApi;

/**
 * Input must be a PowerLimitApi; returns getHouseholdCapacityLimit unchanged.
 */
public final class HouseholdCapacityMapper implements kj.o_2 {
    @Override
    public final Object apply(Object it) {
        return ((PowerLimitApi) it).getHouseholdCapacityLimit();
    }
}
