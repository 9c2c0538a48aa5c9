package app.connector;

import functions.ThrowingFunction;

/**
 * 方法引用
 */
public final class ThrowableMapper implements ThrowingFunction {
    public ThrowableMapper() {
    }

    @Override // functions.ThrowingFunction
    public final Object apply(Object obj) {
        // The argument must be a Throwable, or the cast throws ClassCastException.
        return LiBatteryMonitorService.onConnectErrorUnchecked((Throwable) obj);
    }

    public ThrowableMapper(int i) {
    }
}
