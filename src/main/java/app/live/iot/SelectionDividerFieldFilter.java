package app.live.iot;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

/**
 * Maps a parent signal to the ids of its children, for the device map of BinSignalSettingManager.
 */
public final class SelectionDividerFieldFilter implements Function {
    public SelectionDividerFieldFilter() {}

    @Override
    public final Object apply(Object obj) {
        return BinSignalSettingManager.getChildSignalIds((LiveSignalInfo) obj);
    }
}
