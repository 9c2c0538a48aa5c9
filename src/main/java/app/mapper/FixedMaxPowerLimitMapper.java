package app.mapper;

import app.renbedor.api.PowerLimitApi;

/**
 * 充电功率限制
 */
public final class FixedMaxPowerLimitMapper implements kj.o_2 {
    /**
     * Input must be a PowerLimitApi; returns getFixedMaxChargingPowerLimit unchanged.
     */
    @Override
    public final Object apply(Object it) {
        return ((PowerLimitApi) it).getFixedMaxChargingPowerLimit();
    }
}
