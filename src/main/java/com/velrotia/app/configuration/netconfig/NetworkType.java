/*
 * FE and WLAN interfaces; getAll builds a new array on each call.
 */
package com.velrotia.app.configuration.netconfig;

/**
 * 不同的网络接口
 */
public enum NetworkType {
    FE, WLAN;

    public static NetworkType[] getAll() {
        return new NetworkType[]{NetworkType.FE, NetworkType.WLAN};
    }
}
