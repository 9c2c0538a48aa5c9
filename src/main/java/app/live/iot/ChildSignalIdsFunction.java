package app.live.iot;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

/**
 * Maps a parent signal to the ids of its children, for the device map of BinSignalSettingManager.
 */
public final class ChildSignalIdsFunction implements Function {
    public ChildSignalIdsFunction() {}

    @Override
    public final Object apply(Object obj) {
        return BinSignalSettingManager.getChildSignalIds((LiveSignalInfo) obj);
    }
}
