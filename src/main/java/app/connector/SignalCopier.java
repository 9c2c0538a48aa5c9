/*
 * Typed Function that returns a new Signal built from the given one through the Signal(Signal)
 * constructor, giving a distinct object for each input.
 */
package app.connector;

import app.device.callback.Signal;

import java.util.function.Function;

/**
 * 方法引用
 */
public final class SignalCopier implements Function<Signal, Signal> {
    public SignalCopier() {
    }

    @Override // java.util.function.Function
    public final Signal apply(Signal obj) {
        return new Signal(obj);
    }
}
