package com.velrotia.app.platform.saas.bean;

public class UnifyDeviceBean {
    private String data;

    public String getData() {
        return data;
    }
}
