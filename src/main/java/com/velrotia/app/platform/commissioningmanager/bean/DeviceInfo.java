/*
 * One device type and whether it supports the cloud. Jackson sets both private fields directly,
 * and the flag defaults to false.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class DeviceInfo {
    private String deviceType;
    private boolean supportCloud;

    public String getDeviceType() {
        return deviceType;
    }

    public boolean isSupportCloud() {
        return supportCloud;
    }
}
