/*
 * Adapts DeviceRouterSettingViewModel.mapAppActivityInfo to a raw Function by casting each input
 * to AppActivityInfo; any other type throws ClassCastException.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.base.appinfo.AppActivityInfo;

import java.util.function.Function;

public final class AppActivityInfoFunction implements Function {

    public AppActivityInfoFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return DeviceRouterSettingViewModel.mapAppActivityInfo((AppActivityInfo) obj);
    }
}
