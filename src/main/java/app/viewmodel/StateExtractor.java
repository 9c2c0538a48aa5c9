/*
 * RxJava Function that takes a DeviceApi and returns the result of its getGunConfigList(), which
 * is a different call from the getGunConfigs used by GunConfigsFunction.
 */
package app.viewmodel;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * {@link Function}封装
 */
public final class StateExtractor implements Function {
    public StateExtractor() {
    }

    @Override
    public final Object apply(Object _data) {
        return ((DeviceApi) _data).getGunConfigList();
    }
}
