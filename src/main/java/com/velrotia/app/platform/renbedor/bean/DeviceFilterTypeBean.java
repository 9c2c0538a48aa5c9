/*
 * Device list filter made of three status strings and a search text; only getters are declared, so
 * each reads null unless it is filled from outside this class.
 */
package com.velrotia.app.platform.renbedor.bean;

public class DeviceFilterTypeBean {
    private String alarmStatus;
    private String deviceStatus;
    private String pileAcDcStatus;
    private String searchContent;

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getPileAcDcStatus() {
        return pileAcDcStatus;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
