package com.velrotia.app.platimpl.serviceconnector.chargeone;

import kj.o_2;

/**
 * 将Integer交给ChargerSignalHttpService处理的映射器
 */
public final class ChargerSignalIntegerMapper implements o_2 {
    public ChargerSignalIntegerMapper() {}

    @Override
    public final Object apply(Object e) {
        // A null Integer passes the cast; any other boxed number type throws ClassCastException.
        return ChargerSignalHttpService.wrapOnlineStatus((Integer) e);
    }

    public ChargerSignalIntegerMapper(int i) {}
}
