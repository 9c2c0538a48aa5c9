/*
 * Lets an RxJava chain call ChargerSignalModbusAdapter.parseIntValue: the input is cast to
 * BaseResponse, and that method's result is returned unchanged.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 回调映射：秒数结果。
 */
public final class ResultMapper implements Function {
    public ResultMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return ChargerSignalModbusAdapter.parseIntValue((BaseResponse)input);
    }
}
