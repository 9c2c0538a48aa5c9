package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a BaseResponse to wrapResultList. Other input types throw ClassCastException here.
 */
public final class ResponseMapper implements Function {
    public ResponseMapper() {}

    /**
     * 将此函数应用于给定参数。
     *
     * @param t 函数参数
     * @return 函数结果
     * @throws Throwable 可能抛出的异常
     */
    @Override
    public final Object apply(Object t) throws Throwable {
        return LiBatterySignalService.getSuccessList((BaseResponse) t);
    }
}
