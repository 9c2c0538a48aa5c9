/*
 * Casts the input to PowerLimitApi and returns its getFixedMaxChargingPowerLimit() result; input
 * of another type throws ClassCastException.
 */
package app.mapper;

import app.renbedor.api.PowerLimitApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * 充电功率限制
 */
public final class FixedMaxPowerLimitMapper implements Function {
    @Override
    public final Object apply(Object it) {
        return ((PowerLimitApi) it).getFixedMaxChargingPowerLimit();
    }
}
