package app.viewmodel;

import app.device.DeviceApi;

import functions.ThrowingFunction;

/**
 * {@link ThrowingFunction}封装
 */
public final class GunConfigsFunction implements ThrowingFunction {
    public GunConfigsFunction() {
    }

    @Override
    public final Object apply(Object _data) {
        return ((DeviceApi) _data).getGunConfigs();
    }
}
