/*
 * RxJava Function that takes a DeviceApi and returns its getDeviceMap call with the fixed key
 * "0xffff".
 */
package com.velrotia.app.configuration.netconfig;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class QueryAllWifiMapper implements Function {
    public QueryAllWifiMapper() {}

    @Override
    public final Object apply(Object api) {
        return ((DeviceApi) api).getDeviceMap("0xffff");
    }
}
