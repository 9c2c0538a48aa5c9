package app.alarm.adapter;

import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;

import java.util.function.Function;

/**
 * Maps a battery item to its signal id.
 */
public final class SignalIdExtractor implements Function {
    public SignalIdExtractor() {}

    /**
     * Input that is not an ItemBatteryInfo throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return ((ItemBatteryInfo) obj).getSignalId();
    }
}
