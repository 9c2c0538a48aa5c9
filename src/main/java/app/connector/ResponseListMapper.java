package app.connector;

import java.util.List;

import functions.ThrowingFunction;

/**
 * 方法引用
 */
public final class ResponseListMapper implements ThrowingFunction {
    public ResponseListMapper() {
    }

    @Override // functions.ThrowingFunction
    public final Object apply(Object obj) throws Throwable {
        // The argument must be a List, or the cast throws ClassCastException.
        return LiBatterySignalService.succeedWith((List) obj);
    }

    public ResponseListMapper(int i) {
    }
}
