/*
 * RxJava function that passes a Throwable to LiBatteryMonitorService.onConnectErrorUnchecked and
 * returns its result.
 */
package app.connector;

import io.reactivex.rxjava3.functions.Function;

/**
 * 方法引用
 */
public final class ThrowableMapper implements Function {
    public ThrowableMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) {
        return LiBatteryMonitorService.onConnectErrorUnchecked((Throwable) obj);
    }
}
