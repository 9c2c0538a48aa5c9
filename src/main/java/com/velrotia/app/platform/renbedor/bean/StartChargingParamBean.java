package com.velrotia.app.platform.renbedor.bean;

public class StartChargingParamBean {
    private String equipmentId;
    private String userId;

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
