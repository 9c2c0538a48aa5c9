/*
 * Casts its input to BaseResponse and returns ChargerSignalHttpService.evaluateGunWireIcon for it.
 * Null reaches that method unchanged, and other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 判定枪线图标。
 */
public final class GunWireIconMapper implements Function {
    public GunWireIconMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.evaluateGunWireIcon((BaseResponse) obj);
    }
}
