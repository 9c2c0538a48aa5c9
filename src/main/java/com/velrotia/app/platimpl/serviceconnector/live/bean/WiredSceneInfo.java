package com.velrotia.app.platimpl.serviceconnector.live.bean;

/**
 * One device of the live device's device list ("id~type~name~parent id~display as group~type
 * name"), read to tell the wired from the wireless networking scene.
 */
public class WiredSceneInfo {
    private String theDevID;

    private String deviceType;

    private String deviceName;

    private String deviceFatherId;

    private String dispAsGroup;

    private String deviceTypeName;

    public void setTheDevID(String theDevID) {
        this.theDevID = theDevID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceFatherId(String deviceFatherId) {
        this.deviceFatherId = deviceFatherId;
    }

    public void setDispAsGroup(String dispAsGroup) {
        this.dispAsGroup = dispAsGroup;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }
}
