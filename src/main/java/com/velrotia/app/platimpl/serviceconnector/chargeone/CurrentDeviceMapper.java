/*
 * Casts its input to ChargerDeviceBean and returns ChargerSignalHttpService.wrapCurrentDevice for
 * it. Null reaches the wrapper unchanged, and other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerSignalHttpService 包装当前设备。
 */
public final class CurrentDeviceMapper implements Function {
    public CurrentDeviceMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerSignalHttpService.wrapCurrentDevice((ChargerDeviceBean) obj);
    }
}
