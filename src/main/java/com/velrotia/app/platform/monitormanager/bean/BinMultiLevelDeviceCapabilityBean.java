package com.velrotia.app.platform.monitormanager.bean;

public class BinMultiLevelDeviceCapabilityBean {
    public int isSupport;
    public String funId;
    public String params;
}
