/*
 * Adapts ChargerSignalHttpService.extractDeviceSignals to the RxJava Function interface. The class
 * keeps no state.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 处理充电桩信号响应的映射器
 */
public final class ChargerSignalResponseMapper implements Function {
    public ChargerSignalResponseMapper() {}

    /**
     * 映射方法
     * @param e 请求返回的数据
     * @return 映射结果
     */
    @Override
    public final Object apply(Object e) {
        // Only the raw BaseResponse class is checked. Other inputs throw ClassCastException.
        return ChargerSignalHttpService.extractDeviceSignals((BaseResponse) e);
    }
}
