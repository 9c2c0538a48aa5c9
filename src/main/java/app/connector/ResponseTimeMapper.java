package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * 方法引用
 */
public final class ResponseTimeMapper implements ThrowingFunction {
    public ResponseTimeMapper() {
    }

    @Override // functions.ThrowingFunction
    public final Object apply(Object obj) {
        // Casts to BaseResponse first, so other types throw ClassCastException.
        return LiBatteryMonitorService.mapBarCodeUnchecked((BaseResponse) obj);
    }

    public ResponseTimeMapper(int i) {
    }
}
