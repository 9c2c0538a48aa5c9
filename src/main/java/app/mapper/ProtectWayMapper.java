/*
 * Casts the input to ChargerControlApi and returns its getProtectWay() result unchanged.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * 保护方式
 */
public final class ProtectWayMapper implements Function {
    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getProtectWay();
    }
}
