/*
 * A raw Function that casts each argument to LiBatteryDeviceItem and converts it with
 * LiBatteryDeviceListActivity.toDevice; other types throw ClassCastException before any
 * conversion.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.configuration.ui.LiBatteryDeviceListActivity;

import java.util.function.Function;

public final class LiBatteryDeviceListMapper implements Function {
    public LiBatteryDeviceListMapper() {
    }

    @Override
    public Object apply(Object liBatteryDeviceItem) {
        return LiBatteryDeviceListActivity.toDevice((LiBatteryDeviceItem) liBatteryDeviceItem);
    }
}
