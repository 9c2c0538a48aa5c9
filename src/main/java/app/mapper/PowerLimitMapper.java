/*
 * Casts the input to ChargerControlApi and returns its getPowerLimit() result unchanged.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * 充电功率限制
 */
public final class PowerLimitMapper implements Function {
    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getPowerLimit();
    }
}
