/*
 * Casts its input to String and returns ChargerSignalHttpService.wrapPileName for it. Null passes
 * to that method unchanged.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 包装充电桩名称。
 */
public final class PileNameMapper implements Function {
    public PileNameMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.wrapPileName((String) obj);
    }
}
