package com.velrotia.app.platform.commissioningmanager.bean;

import java.util.List;

public class DeviceConfigInfo {
    private List<String> componentInfo;
    private List<DeviceInfo> deviceInfo;

    public List<String> getComponentInfo() {
        return componentInfo;
    }

    public void setComponentInfo(List<String> componentInfo) {
        this.componentInfo = componentInfo;
    }

    public List<DeviceInfo> getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(List<DeviceInfo> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
