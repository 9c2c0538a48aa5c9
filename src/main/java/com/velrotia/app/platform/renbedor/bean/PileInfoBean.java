package com.velrotia.app.platform.renbedor.bean;

public class PileInfoBean {
    private String defaultcharge;
    private String role;

    public String getDefaultcharge() {
        return defaultcharge;
    }

    public String getRole() {
        return role;
    }
}
