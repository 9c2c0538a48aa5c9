/*
 * Function that casts its argument to Device and returns the result of
 * LiveBinMonitorService.toChargerBean for it.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.Device;

import java.util.function.Function;

public final class DeviceInfoMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiveBinMonitorService.toChargerBean((Device) obj);
    }
}
