package com.velrotia.app.platform.powerm.bean;

public class SoftwareVersionInfo {
    private String forceVersionCode;
    private String spcVersionCode;

    public String getForceVersionCode() {
        return forceVersionCode;
    }

    public String getSpcVersionCode() {
        return spcVersionCode;
    }
}
