/*
 * Casts its input to BaseResponse and returns ChargerSignalHttpService.extractFixedRatedPower for
 * it. Null reaches that method unchanged, and other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 提取固定额定功率。
 */
public final class FixedRatedPowerMapper implements Function {
    public FixedRatedPowerMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.extractFixedRatedPower((BaseResponse) obj);
    }
}
