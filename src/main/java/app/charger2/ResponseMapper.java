package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import app.function.ThrowingFunction;

/**
 * 回调映射：发送请求响应。
 */
public final class ResponseMapper implements ThrowingFunction {
    public ResponseMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        // The input must be a BaseResponse, or the cast throws ClassCastException.
        return ModbusChargerService.buildStopChargingResponse((BaseResponse)input);
    }
}
