package com.velrotia.app.platform.renbedor.bean;

public class DeviceSnInfoBean {
    private String code;

    public String getCode() {
        return code;
    }
}
