/*
 * Adapts BinSpecialSigUtils.hasAlarmSignalInTree to a raw Predicate over LiveSignalInfo inputs.
 */
package app.bin.util;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Predicate;

public final class SignalInfoPredicate implements Predicate {
    public SignalInfoPredicate() {}

    @Override
    public final boolean test(Object input) {
        return BinSpecialSigUtils.hasAlarmSignalInTree((LiveSignalInfo) input);
    }
}
