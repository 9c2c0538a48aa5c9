/*
 * Lets an RxJava chain map BaseResponse items through LiveBinMonitorService.unwrapData, the same
 * call BaseResponseConverter2 makes.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava mapper that hands each BaseResponse to LiveBinMonitorService.unwrapData.
 */
public final class BaseResponseUnwrapper implements Function {
    public BaseResponseUnwrapper() {}

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        // The cast means an item of another type fails the stream with ClassCastException.
        return LiveBinMonitorService.unwrapData((BaseResponse) obj);
    }
}
