package com.velrotia.app.platform.cloud.bean;

public class PrivateStatusBean {
    private boolean authorized;

    public boolean isAuthorized() {
        return authorized;
    }
}
