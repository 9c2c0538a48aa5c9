package app.viewmodel;

import app.device.DeviceApi;

import functions.ThrowingFunction;

/**
 * Calls getDevicesByTypeId on a DeviceApi with the key captured at construction.
 */
public final class StringQueryFunction implements ThrowingFunction {
    public final String key;

    public StringQueryFunction(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getDevicesByTypeId(key);
    }
}
