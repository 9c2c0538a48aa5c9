package com.velrotia.app.platform.commissioningmanager.bean;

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
