/*
 * Runs LiBatteryDeviceListActivity.uncheckAllItem on each LiBatteryDeviceItem it receives; it is
 * the counterpart of LiBatteryDeviceItemConsumer.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.configuration.ui.LiBatteryDeviceListActivity;

import java.util.function.Consumer;

/**
 * Consumer
 */
public final class LiBatteryDeviceListConsumer implements Consumer {
    public LiBatteryDeviceListConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        LiBatteryDeviceListActivity.uncheckAllItem((LiBatteryDeviceItem) obj);
    }
}
