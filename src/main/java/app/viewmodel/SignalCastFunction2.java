/*
 * Plain java.util.function cast that returns its argument unchanged as a SignalDefinition,
 * throwing ClassCastException for a non-null argument of another type.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalDefinition;

import java.util.function.Function;

public final class SignalCastFunction2 implements Function {
    public SignalCastFunction2() {}

    @Override
    public Object apply(Object param) {
        return (SignalDefinition) param;
    }
}
