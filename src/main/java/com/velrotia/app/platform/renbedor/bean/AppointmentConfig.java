package com.velrotia.app.platform.renbedor.bean;

public class AppointmentConfig {
    private int chargingSwitch;
    private int validTimeStrategy;

    public int getChargingSwitch() {
        return chargingSwitch;
    }

    public int getValidTimeStrategy() {
        return validTimeStrategy;
    }

    public void setValidTimeStrategy(int validTimeStrategy) {
        this.validTimeStrategy = validTimeStrategy;
    }
}
