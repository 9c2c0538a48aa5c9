/*
 * A non-SignalValue input throws ClassCastException, while a null input is returned as null,
 * because casting null never fails.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

/**
 * Casts the input to SignalValue.
 */
public final class SignalCastFunction implements Function<Object, SignalValue> {
    public SignalCastFunction() {}

    @Override
    public final SignalValue apply(Object value) {
        return (SignalValue) value;
    }
}
