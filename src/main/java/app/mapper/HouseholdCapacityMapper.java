/*
 * Casts the input to PowerLimitApi and returns its getHouseholdCapacityLimit() result unchanged.
 */
package app.mapper;

import app.renbedor.api.PowerLimitApi;
import io.reactivex.rxjava3.functions.Function;

public final class HouseholdCapacityMapper implements Function {
    @Override
    public final Object apply(Object it) {
        return ((PowerLimitApi) it).getHouseholdCapacityLimit();
    }
}
