package app.mapper;

import app.renbedor.api.ChargerControlApi;

/**
 * Always queries precautions with the same fixed green_power_preferred key.
 */
public final class GreenPowerPrecautionsMapper implements kj.o_2 {
    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getPrecautionsInfo("green_power_preferred");
    }
}
