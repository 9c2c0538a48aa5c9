/*
 * Gives the int that LiveBinMonitorService.getSignalIndex computes for a LiveSignalInfo, usable as
 * a key for Comparator.comparingInt.
 */
package app.charger3;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.ToIntFunction;

public final class SignalIndexExtractor implements ToIntFunction {
    public SignalIndexExtractor() {
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        int signalIndex;
        // An input that is not a LiveSignalInfo throws ClassCastException before the index is
        // read.
        signalIndex = LiveBinMonitorService.getSignalIndex((LiveSignalInfo) obj);
        return signalIndex;
    }
}
