/*
 * Casts its input to a raw List and returns ChargerDeviceSwitchHttpService.resolveHemsDeviceList
 * for it. Non-List input throws ClassCastException before that method runs.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：由 ChargerDeviceSwitchHttpService 解析 HEMS 设备列表。
 */
public final class HemsDeviceListMapper implements Function {
    public HemsDeviceListMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceSwitchHttpService.resolveHemsDeviceList((List) obj);
    }
}
