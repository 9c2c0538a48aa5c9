package com.velrotia.app.platform.renbedor.bean;

public class PileInfoBean {
    private int defaultcharge;
    private int role;

    public int getDefaultcharge() {
        return defaultcharge;
    }

    public int getRole() {
        return role;
    }
}
