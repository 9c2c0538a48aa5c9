package com.velrotia.app.platform.saas.bean;

public class EdcmConfigBean {
    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
