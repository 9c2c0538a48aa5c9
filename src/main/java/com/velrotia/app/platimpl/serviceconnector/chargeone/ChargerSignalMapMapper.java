package com.velrotia.app.platimpl.serviceconnector.chargeone;

import kj.o_2;

import java.util.Map;

/**
 * 充电器映射器类，用于处理Map对象
 */
public final class ChargerSignalMapMapper implements o_2 {
    public ChargerSignalMapMapper() {}

    /**
     * Only the raw Map type is checked here, not its key or value types.
     */
    @Override
    public final Object apply(Object e) {
        return ChargerSignalHttpService.extractChargeStatus((Map) e);
    }

    public ChargerSignalMapMapper(int i) {}
}
