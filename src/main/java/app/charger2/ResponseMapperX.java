/*
 * Lets an RxJava chain call ModbusChargerService.parseNextTripInfo: the input is cast to
 * BaseResponse, and that method's result is returned unchanged.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 回调映射：下一次跳闸信息结果。
 */
public final class ResponseMapperX implements Function {
    public ResponseMapperX() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return ModbusChargerService.parseNextTripInfo((BaseResponse)input);
    }
}
