package com.velrotia.app.platform.renbedor.bean;

public class StartAppointmentParamBean {
    private String updateTime;

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
