/*
 * Adapts ChargerDeviceHttpService.buildConfirmPermissionsResponse to the RxJava Function interface
 * for inputs that carry no value.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import io.reactivex.rxjava3.functions.Function;

/**
 * 充电设备无数据映射器类
 */
public final class ChargerDeviceVoidMapper implements Function {
    public ChargerDeviceVoidMapper() {}

    /**
     * 将空数据交给ChargerDeviceHttpService映射
     *
     * @param e 空数据输入参数
     * @return 映射结果
     */
    @Override
    public final Object apply(Object e) {
        // Void has no instances, so only null passes this cast. Any other object throws
        // ClassCastException.
        return ChargerDeviceHttpService.buildConfirmPermissionsResponse((Void) e);
    }
}
