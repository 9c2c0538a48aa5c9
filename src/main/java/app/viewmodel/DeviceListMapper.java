package app.viewmodel;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Maps a DeviceApi through MapListHelper.requestDevices.
 */
public final class DeviceListMapper implements o_2 {
    public DeviceListMapper() {}

    @Override
    public final Object apply(Object obj) {
        return MapListHelper.requestDevices((DeviceApi) obj);
    }

    /**
     * The int argument is ignored.
     */
    public DeviceListMapper(int unused) {}
}
