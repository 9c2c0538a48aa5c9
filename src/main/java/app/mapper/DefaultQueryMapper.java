package app.mapper;

import app.device.DeviceApi;

/**
 * Requests the device map with the same fixed argument on every call.
 */
public final class DefaultQueryMapper implements kj.o_2 {
    @Override
    public final Object apply(Object it) {
        return ((DeviceApi) it).getDeviceMap("0xffff");
    }
}
