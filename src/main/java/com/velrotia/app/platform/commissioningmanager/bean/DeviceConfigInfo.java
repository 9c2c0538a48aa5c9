/*
 * Lists a device config's component names and its devices, each a DeviceInfo giving a device type
 * and a cloud-support flag.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class DeviceConfigInfo {
    /**
     * Both lists start null, not empty. The setters store the given list itself, not a copy, so
     * later changes to the caller's list show here.
     */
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
