package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * 类型映射器：由 ChargerSignalHttpService 提取固定额定功率。
 */
public final class FixedRatedPowerMapper implements o_2 {
    public FixedRatedPowerMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Only the raw BaseResponse class is checked; its payload type is not verified by this
        // cast.
        return ChargerSignalHttpService.extractFixedRatedPower((BaseResponse) obj);
    }

    public FixedRatedPowerMapper(int i) {}
}
