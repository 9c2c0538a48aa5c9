package com.velrotia.app.platform.saas.bean;

public class LogEnableBean {

    private boolean enable;

    public LogEnableBean() {
    }

    public LogEnableBean(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
