/*
 * Function adapter that casts its input to Device and returns
 * ExportListViewModel.buildMultiTypeItem for it; other input throws ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceMapper2 implements Function {
    public DeviceMapper2() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Object buildMultiTypeItem;
        buildMultiTypeItem = ExportListViewModel.buildMultiTypeItem((Device) obj);
        return buildMultiTypeItem;
    }
}
