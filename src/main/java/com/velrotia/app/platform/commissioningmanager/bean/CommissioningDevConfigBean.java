package com.velrotia.app.platform.commissioningmanager.bean;

public class CommissioningDevConfigBean {
    private String deviceInfoList;
    private String deviceType;
    private String needReport;

    public String getDeviceInfoList() {
        return deviceInfoList;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getNeedReport() {
        return needReport;
    }
}
