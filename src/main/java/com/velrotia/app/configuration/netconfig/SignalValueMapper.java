/*
 * Maps an RxJava value, which must be a DeviceApi, to that device's map for signal id 0xffff; any
 * other input type fails the cast.
 */
package com.velrotia.app.configuration.netconfig;

import io.reactivex.rxjava3.functions.Function;

import app.device.DeviceApi;

public final class SignalValueMapper implements Function {
    public SignalValueMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getDeviceMap("0xffff");
    }
}
