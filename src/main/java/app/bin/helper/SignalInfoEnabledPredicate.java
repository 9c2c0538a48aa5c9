/*
 * Adapts BinSignalHelper.isDeviceTypeSet to a raw Predicate, casting each element to
 * LiveSignalInfo.
 */
package app.bin.helper;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Predicate;

public final class SignalInfoEnabledPredicate implements Predicate {
    public SignalInfoEnabledPredicate() {
    }

    @Override
    public final boolean test(Object signalInfo) {
        return BinSignalHelper.isDeviceTypeSet((LiveSignalInfo) signalInfo);
    }
}
