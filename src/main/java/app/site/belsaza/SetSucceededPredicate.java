/*
 * Tests a SignalValue with SwitchCertObserver.isOpSucceeded, true when its opResult is 0;
 * SwitchCertObserver passes it to anyMatch.
 */
package app.site.belsaza;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Predicate;

public final class SetSucceededPredicate implements Predicate {
    public SetSucceededPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return SwitchCertObserver.isOpSucceeded((SignalValue) obj);
    }
}
