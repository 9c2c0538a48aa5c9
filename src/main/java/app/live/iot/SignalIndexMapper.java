package app.live.iot;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.ToIntFunction;

/**
 * Raw ToIntFunction wrapping LiveBinSettingSignal.getGroupIdInt; any non-LiveSignalInfo
 * argument throws ClassCastException.
 */
public final class SignalIndexMapper implements ToIntFunction {
    public SignalIndexMapper() {
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object object) {
        return LiveBinSettingSignal.getGroupIdInt((LiveSignalInfo) object);
    }
}
