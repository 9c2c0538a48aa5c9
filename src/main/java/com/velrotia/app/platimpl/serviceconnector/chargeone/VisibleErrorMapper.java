package com.velrotia.app.platimpl.serviceconnector.chargeone;

import kj.o_2;

/**
 * 类型映射器：出错时由 ChargerSignalHttpService 给出可见性结果。
 */
public final class VisibleErrorMapper implements o_2 {
    public VisibleErrorMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Any Throwable subtype, including Errors, passes the cast and reaches onVisibleError.
        return ChargerSignalHttpService.onVisibleError((Throwable) obj);
    }

    public VisibleErrorMapper(int i) {}
}
