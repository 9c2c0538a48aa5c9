package app.connector;

import app.device.callback.Signal;

import java.util.function.Function;

/**
 * 方法引用
 */
public final class SignalCopier implements Function {
    public SignalCopier() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Every call returns a new Signal instance built from the input.
        return new Signal((Signal) obj);
    }

    public SignalCopier(int i) {
    }
}
