package app.mapper;

import app.renbedor.api.ChargerControlApi;

/**
 * 充电功率限制
 */
public final class PowerLimitMapper implements kj.o_2 {
    /**
     * Input must be a ChargerControlApi; returns its getPowerLimit result unchanged.
     */
    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getPowerLimit();
    }
}
