/*
 * Predicate that casts each element to SignalValue and keeps only those for which
 * LiBatterySignalService.isOpSuccess returns true.
 */
package app.connector;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Predicate;

/**
 * 方法引用
 */
public final class SignalFilter implements Predicate {
    public SignalFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LiBatterySignalService.isOpSuccess((SignalValue) obj);
    }
}
