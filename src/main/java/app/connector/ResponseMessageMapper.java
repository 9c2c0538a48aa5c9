package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * 方法引用
 */
public final class ResponseMessageMapper implements ThrowingFunction {
    public ResponseMessageMapper() {
    }

    @Override // functions.ThrowingFunction
    public final Object apply(Object obj) throws Throwable {
        // Casts to BaseResponse first, so other types throw ClassCastException.
        return LiBatteryAlarmService.collectAlarmSignals((BaseResponse) obj);
    }

    public ResponseMessageMapper(int i) {
    }
}
