/*
 * Raw java.util.Function adapter that casts each input to Device and returns
 * LiBatteryViewModel.parseDeviceTypeId for it.
 */
package app.battery;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceMapFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiBatteryViewModel.parseDeviceTypeId((Device) obj);
    }
}
