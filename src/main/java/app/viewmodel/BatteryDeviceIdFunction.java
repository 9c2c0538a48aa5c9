package app.viewmodel;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;

import java.util.function.Function;

/**
 * Maps a battery device item to its device ID.
 */
public final class BatteryDeviceIdFunction implements Function {
    public BatteryDeviceIdFunction() {}

    /**
     * Input must be a LiBatteryDeviceItem, else ClassCastException; returns its device ID typed as
     * Object.
     */
    @Override
    public final Object apply(Object item) {
        return ((LiBatteryDeviceItem) item).getDeviceId();
    }
}
