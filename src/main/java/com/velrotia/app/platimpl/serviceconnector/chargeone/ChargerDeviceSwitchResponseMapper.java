/*
 * Adapts ChargerDeviceSwitchHttpService.resolveDeviceListResponse to the RxJava Function
 * interface. It holds no fields, so one instance can be reused.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 充电设备，响应映射
 */
public final class ChargerDeviceSwitchResponseMapper implements Function {
    public ChargerDeviceSwitchResponseMapper() {}

    /**
     * 将输入的BaseResponse对象交给ChargerDeviceSwitchHttpService映射
     *
     * @param e 输入的BaseResponse对象
     * @return 映射结果
     */
    @Override
    public final Object apply(Object e) {
        // The raw cast checks only the BaseResponse class, not its type argument.
        return ChargerDeviceSwitchHttpService.resolveDeviceListResponse((BaseResponse) e);
    }
}
