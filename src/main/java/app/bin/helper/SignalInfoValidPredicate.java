/*
 * Adapts BinSignalHelper.isValidSignal to a raw Predicate, casting each element to LiveSignalInfo.
 */
package app.bin.helper;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Predicate;

public final class SignalInfoValidPredicate implements Predicate {
    public SignalInfoValidPredicate() {
    }

    @Override
    public final boolean test(Object param) {
        return BinSignalHelper.isValidSignal((LiveSignalInfo) param);
    }
}
