package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import app.function.ThrowingFunction;

/**
 * 回调映射：下一次跳闸信息结果。
 */
public final class ResponseMapperX implements ThrowingFunction {
    public ResponseMapperX() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        // The input must be a BaseResponse, or the cast throws ClassCastException.
        return ModbusChargerService.parseNextTripInfo((BaseResponse)input);
    }
}
