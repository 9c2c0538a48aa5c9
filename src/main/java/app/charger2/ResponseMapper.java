/*
 * Lets an RxJava chain call ModbusChargerService.buildStopChargingResponse: the input is cast to
 * BaseResponse, and that method's result is returned unchanged.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 回调映射：发送请求响应。
 */
public final class ResponseMapper implements Function {
    public ResponseMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return ModbusChargerService.buildStopChargingResponse((BaseResponse)input);
    }
}
