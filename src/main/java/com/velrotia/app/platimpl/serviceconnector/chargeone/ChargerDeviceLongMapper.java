/*
 * Adapts ChargerDeviceHttpService.loadLocalBluetoothName to the RxJava Function interface. The
 * class keeps no state.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 充电设备ID的映射
 */
public final class ChargerDeviceLongMapper implements Function {
    public ChargerDeviceLongMapper() {}

    /**
     * 将输入的充电设备ID交给ChargerDeviceHttpService映射
     *
     * @param e 输入的充电设备ID
     * @return 映射结果
     */
    @Override
    public final Object apply(Object e) {
        // The cast does not widen numbers: an Integer such as 5 throws ClassCastException instead
        // of becoming 5L.
        return ChargerDeviceHttpService.loadLocalBluetoothName((Long) e);
    }
}
