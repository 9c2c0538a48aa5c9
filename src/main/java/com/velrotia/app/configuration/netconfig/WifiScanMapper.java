/*
 * RxJava Function that takes a ChargerApi and returns its scanWifi call in ChargerWifiMode.STA for
 * each API it receives.
 */
package com.velrotia.app.configuration.netconfig;

import app.renbedor.api.ChargerApi;

import com.velrotia.app.platform.renbedor.bean.ChargerWifiMode;

import io.reactivex.rxjava3.functions.Function;

public final class WifiScanMapper implements Function {
    public WifiScanMapper() {}

    @Override
    public final Object apply(Object api) {
        return ((ChargerApi) api).scanWifi(ChargerWifiMode.STA);
    }
}
