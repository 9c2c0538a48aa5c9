package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * 方法引用
 */
public final class ResponseBodyMapper implements ThrowingFunction {
    public ResponseBodyMapper() {
    }

    @Override // functions.ThrowingFunction
    public final Object apply(Object obj) throws Throwable {
        // Casts to BaseResponse first, so other types throw ClassCastException.
        return LiBatterySignalService.wrapDataAsObservable((BaseResponse) obj);
    }

    public ResponseBodyMapper(int i) {
    }
}
