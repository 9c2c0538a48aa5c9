/*
 * Casts the input to ChargerControlApi and requests precautions info with the fixed key
 * green_power_preferred.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;
import io.reactivex.rxjava3.functions.Function;

public final class GreenPowerPrecautionsMapper implements Function {
    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getPrecautionsInfo("green_power_preferred");
    }
}
