/*
 * Binary operator that casts both arguments to SignalDefinition and returns the first, dropping
 * the second: merging A with B yields A. Other argument types throw ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalDefinition;

import java.util.function.BinaryOperator;

public final class FirstSignalMerger implements BinaryOperator {
    public FirstSignalMerger() {
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object signalDefinition, Object signalDefinition2) {
        SignalDefinition first = (SignalDefinition) signalDefinition;
        SignalDefinition second = (SignalDefinition) signalDefinition2;
        return first;
    }
}
