/*
 * RxJava function that casts its input to BaseResponse and returns
 * LiBatterySignalService.wrapDataAsObservable's result; anything it throws passes to the calling
 * operator.
 */
package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 方法引用
 */
public final class ResponseBodyMapper implements Function {
    public ResponseBodyMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        return LiBatterySignalService.wrapDataAsObservable((BaseResponse) obj);
    }
}
