/*
 * RxJava mapping function that casts the emitted item to DeviceApi and returns
 * ChargerDeviceBinService.queryAllDevices of it.
 */
package app.charger3;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class HierarchyDeviceMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ChargerDeviceBinService.queryAllDevices((DeviceApi) obj);
    }
}
