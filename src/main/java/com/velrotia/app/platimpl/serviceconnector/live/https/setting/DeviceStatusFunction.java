/*
 * RxJava Function that casts its input to DeviceApi and returns
 * LiveHttpConfigSettingSignal.queryDeviceSignalsSafe for it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceStatusFunction implements Function {
    @Override
    public final Object apply(Object t) {
        return LiveHttpConfigSettingSignal.queryDeviceSignalsSafe((DeviceApi) t);
    }
}
