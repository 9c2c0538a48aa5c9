package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * 方法引用
 */
public final class ResponseDataMapper implements ThrowingFunction {
    public ResponseDataMapper() {
    }

    @Override // functions.ThrowingFunction
    public final Object apply(Object obj) {
        // Casts to BaseResponse first, so other types throw ClassCastException.
        return LiBatteryMonitorService.toSignalListUnchecked((BaseResponse) obj);
    }

    public ResponseDataMapper(int i) {
    }
}
