package com.velrotia.app.platform.monitormanager.bean;

public class BinMultiLevelDeviceCapabilityBean {
}
