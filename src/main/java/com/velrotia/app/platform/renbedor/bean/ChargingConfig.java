/*
 * Holds one charging configuration record in plain mutable fields, each with a getter and setter
 * that store and return the value unchanged. No field is checked or derived from another, so an
 * int reads as 0 and a time string as null until it is set.
 */
package com.velrotia.app.platform.renbedor.bean;

public class ChargingConfig {
    private int chargeGunNumber;
    private int chargingSwitch;
    private int configStatus;
    private int configType;
    /**
     * dataLength is set on its own and is not computed from the other fields.
     */
    private int dataLength;
    /**
     * Start and end times are kept as strings, and their format is neither parsed nor compared
     * here.
     */
    private String endTime;
    private int ruler;
    private String startTime;

    public int getChargeGunNumber() {
        return chargeGunNumber;
    }

    public void setChargeGunNumber(int chargeGunNumber) {
        this.chargeGunNumber = chargeGunNumber;
    }

    public int getChargingSwitch() {
        return chargingSwitch;
    }

    public void setChargingSwitch(int chargingSwitch) {
        this.chargingSwitch = chargingSwitch;
    }

    public int getConfigStatus() {
        return configStatus;
    }

    public void setConfigStatus(int configStatus) {
        this.configStatus = configStatus;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRuler() {
        return ruler;
    }

    public void setRuler(int ruler) {
        this.ruler = ruler;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
