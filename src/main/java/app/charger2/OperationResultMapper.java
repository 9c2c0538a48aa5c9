/*
 * Lets an RxJava chain call ChargerSignalModbusAdapter.parseFloatValue: the input is cast to
 * BaseResponse, and that method's result is returned unchanged.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 回调映射：能耗信号结果。
 */
public final class OperationResultMapper implements Function {
    public OperationResultMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return ChargerSignalModbusAdapter.parseFloatValue((BaseResponse)input);
    }
}
