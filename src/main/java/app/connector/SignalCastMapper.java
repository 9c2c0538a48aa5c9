/*
 * Function that passes the same object on, cast first to SignalValue and then to Signal; it throws
 * ClassCastException unless the object is a Signal.
 */
package app.connector;

import app.device.callback.Signal;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

/**
 * 方法引用
 */
public final class SignalCastMapper implements Function {
    public SignalCastMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return (Signal) ((SignalValue) obj);
    }
}
