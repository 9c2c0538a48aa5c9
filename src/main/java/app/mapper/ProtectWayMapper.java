package app.mapper;

import app.renbedor.api.ChargerControlApi;

/**
 * 保护方式
 */
public final class ProtectWayMapper implements kj.o_2 {
    /**
     * Input must be a ChargerControlApi; returns its getProtectWay result unchanged.
     */
    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getProtectWay();
    }
}
