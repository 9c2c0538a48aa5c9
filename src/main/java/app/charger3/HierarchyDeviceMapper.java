package app.charger3;

import app.device.DeviceApi;

import functions.ThrowingFunction;

public final class HierarchyDeviceMapper implements ThrowingFunction {
    @Override
    public final Object apply(Object obj) {
        // Input must be a DeviceApi; other types throw ClassCastException.
        return ChargerDeviceBinService.queryAllDevices((DeviceApi) obj);
    }
}
