package com.velrotia.app.configuration.netconfig;

import app.renbedor.api.ChargerApi;

import com.velrotia.app.platform.renbedor.bean.ChargerWifiMode;

import io.reactivex.rxjava3.functions.Function;

/**
 * Scans in STA_CACHE mode; WifiScanMapper is the plain STA counterpart.
 */
public final class CacheWifiScanMapper implements Function {
    public CacheWifiScanMapper() {}

    @Override
    public final Object apply(Object api) {
        return ((ChargerApi) api).scanWifi(ChargerWifiMode.STA_CACHE);
    }
}
