/*
 * Holds a device id fixed at construction and asks each ChargerDeviceApi input for
 * getHemsDeviceList with that id, so one instance always queries the same device.
 */
package app.mapper;

import app.renbedor.api.ChargerDeviceApi;
import io.reactivex.rxjava3.functions.Function;

public final class HemsDeviceListMapper implements Function {
    private final String deviceId;

    public HemsDeviceListMapper(String str) {
        this.deviceId = str;
    }

    @Override
    public final Object apply(Object it) {
        return ((ChargerDeviceApi) it).getHemsDeviceList(deviceId);
    }
}
