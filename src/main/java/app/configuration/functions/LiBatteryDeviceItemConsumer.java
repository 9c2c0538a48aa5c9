/*
 * Runs LiBatteryDeviceListActivity.checkAllItem on each LiBatteryDeviceItem it receives; it is the
 * counterpart of LiBatteryDeviceListConsumer.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.configuration.ui.LiBatteryDeviceListActivity;

import java.util.function.Consumer;

/**
 * Consumer
 */
public final class LiBatteryDeviceItemConsumer implements Consumer {
    public LiBatteryDeviceItemConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        LiBatteryDeviceListActivity.checkAllItem((LiBatteryDeviceItem) obj);
    }
}
