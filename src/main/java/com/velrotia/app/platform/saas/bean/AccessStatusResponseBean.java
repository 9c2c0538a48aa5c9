package com.velrotia.app.platform.saas.bean;

public class AccessStatusResponseBean {
    private String remote;

    public void setRemote(String remote) {
        this.remote = remote;
    }
}
