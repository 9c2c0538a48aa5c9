/*
 * Carries the outcome of a power-sharing support query as two final flags, both fixed by the
 * constructor.
 */
package com.velrotia.app.configuration.bean;

/**
 * 功率共享支持查询的结果：查询是否成功，以及设备是否支持功率共享。
 */
public class SupportShareDeviceResult {
    public final boolean querySuccess;

    public final boolean supportShare;

    public SupportShareDeviceResult(boolean querySuccess, boolean supportShare) {
        this.querySuccess = querySuccess;
        this.supportShare = supportShare;
    }
}
