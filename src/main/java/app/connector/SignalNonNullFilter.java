/*
 * Predicate that keeps non-null elements; the SignalValue cast passes null through, and any
 * non-SignalValue element throws ClassCastException.
 */
package app.connector;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 方法引用
 */
public final class SignalNonNullFilter implements Predicate {
    public SignalNonNullFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return Objects.nonNull((SignalValue) obj);
    }
}
