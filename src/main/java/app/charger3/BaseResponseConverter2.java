/*
 * Adapts LiveBinMonitorService.unwrapData to the RxJava Function interface so a stream of
 * responses can be mapped through it in one step.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava mapper that passes each BaseResponse to LiveBinMonitorService.unwrapData.
 */
public final class BaseResponseConverter2 implements Function {
    public BaseResponseConverter2() {}

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        // The raw input is cast, so any item that is not a BaseResponse throws ClassCastException
        // inside the stream.
        return LiveBinMonitorService.unwrapData((BaseResponse) obj);
    }
}
