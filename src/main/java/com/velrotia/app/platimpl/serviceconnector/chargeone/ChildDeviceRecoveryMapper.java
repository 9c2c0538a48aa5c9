/*
 * Casts its input to Throwable and returns ChargerDeviceSwitchHttpService.recoverChildDevice for
 * it. A non-Throwable input throws ClassCastException before that method is reached.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 类型映射器：出错时由 ChargerDeviceSwitchHttpService 恢复子设备结果。
 */
public final class ChildDeviceRecoveryMapper implements Function {
    public ChildDeviceRecoveryMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceSwitchHttpService.recoverChildDevice((Throwable) obj);
    }
}
