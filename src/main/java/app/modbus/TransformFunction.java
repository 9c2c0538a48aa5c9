/*
 * Wraps a SignalInfoCallback as a java.util.function.Function; each input is cast to Signal and
 * passed to callback.mapSignal with no key.
 */
package app.modbus;

import app.device.callback.Signal;

import java.util.function.Function;

public final class TransformFunction implements Function {
    public final SignalInfoCallback callback;

    public TransformFunction(SignalInfoCallback callback) {
        this.callback = callback;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return this.callback.mapSignal((Signal) obj);
    }
}
