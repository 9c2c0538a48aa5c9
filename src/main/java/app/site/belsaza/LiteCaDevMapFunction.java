package app.site.belsaza;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.site.battery.cer.LanleRioLiteCaDevListActivity;

import java.util.function.Function;

public final class LiteCaDevMapFunction implements Function {
    public LiteCaDevMapFunction() {
    }

    /**
     * Maps each item with toDeviceInfo; elements that are not LiBatteryDeviceItem throw
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return LanleRioLiteCaDevListActivity.toDeviceInfo((LiBatteryDeviceItem) obj);
    }
}
