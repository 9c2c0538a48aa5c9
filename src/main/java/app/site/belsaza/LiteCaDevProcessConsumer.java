package app.site.belsaza;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.site.battery.cer.LanleRioLiteCaDevListActivity;

import java.util.function.Consumer;

public final class LiteCaDevProcessConsumer implements Consumer {
    public LiteCaDevProcessConsumer() {
    }

    /**
     * Passes each item to resetItemCheck; elements that are not LiBatteryDeviceItem throw
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        LanleRioLiteCaDevListActivity.resetItemCheck((LiBatteryDeviceItem) obj);
    }
}
