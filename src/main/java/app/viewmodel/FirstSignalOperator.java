/*
 * Reduction operator that keeps the first of two SignalValue operands and drops the second, so a
 * reduce over a stream yields its earliest element.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.BinaryOperator;

public final class FirstSignalOperator implements BinaryOperator {
    public FirstSignalOperator() {
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object first, Object second) {
        return (SignalValue) first;
    }
}
