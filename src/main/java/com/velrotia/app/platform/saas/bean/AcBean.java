package com.velrotia.app.platform.saas.bean;

public class AcBean {
    private int firstOpen;
    private int supportiCooling;

    public void setFirstOpen(int firstOpen) {
        this.firstOpen = firstOpen;
    }

    public void setSupportiCooling(int supportiCooling) {
        this.supportiCooling = supportiCooling;
    }
}
