package app.mapper;

import app.renbedor.api.ChargerDeviceApi;

/**
 * Requests getHemsDeviceList for the device id fixed at construction.
 */
public final class HemsDeviceListMapper implements kj.o_2 {
    private final String deviceId;

    public HemsDeviceListMapper(String str) {
        this.deviceId = str;
    }

    @Override
    public final Object apply(Object it) {
        return ((ChargerDeviceApi) it).getHemsDeviceList(deviceId);
    }
}
