package com.velrotia.app.platimpl.serviceconnector.chargeone;

import kj.o_2;

/**
 * 类型映射器：由 ChargerSignalHttpService 包装充电桩名称。
 */
public final class PileNameMapper implements o_2 {
    public PileNameMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Only a String or null passes the cast; other types throw ClassCastException here.
        return ChargerSignalHttpService.wrapPileName((String) obj);
    }

    public PileNameMapper(int i) {}
}
