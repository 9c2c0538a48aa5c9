/*
 * RxJava function that casts its input to BaseResponse and returns the result of
 * LiBatteryMonitorService.toSignalListUnchecked, which declares no checked exceptions.
 */
package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 方法引用
 */
public final class ResponseDataMapper implements Function {
    public ResponseDataMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) {
        return LiBatteryMonitorService.toSignalListUnchecked((BaseResponse) obj);
    }
}
