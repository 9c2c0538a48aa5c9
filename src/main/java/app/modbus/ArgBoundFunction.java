/*
 * Adapts a SignalValueCallback into a java.util.function.Function by fixing one key for every
 * call.
 */
package app.modbus;

import app.device.callback.Signal;

import java.util.function.Function;

public final class ArgBoundFunction implements Function {
    public final SignalValueCallback callback;
    public final String key;

    public ArgBoundFunction(SignalValueCallback callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return this.callback.mapSignal(this.key, (Signal) obj);
    }
}
