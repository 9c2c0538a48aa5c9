/*
 * Adapts LanleRioLiteCaDevListActivity.clearItemCheck to a raw Consumer for forEach; the cast in
 * accept throws ClassCastException for elements that are not LiBatteryDeviceItem.
 */
package app.site.belsaza;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.site.battery.cer.LanleRioLiteCaDevListActivity;

import java.util.function.Consumer;

public final class LiteCaDevHandleConsumer implements Consumer {
    public LiteCaDevHandleConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LanleRioLiteCaDevListActivity.clearItemCheck((LiBatteryDeviceItem) obj);
    }
}
