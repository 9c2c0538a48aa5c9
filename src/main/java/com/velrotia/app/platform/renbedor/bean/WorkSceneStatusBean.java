package com.velrotia.app.platform.renbedor.bean;

public class WorkSceneStatusBean {
    private int useStatus;

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }
}
