/*
 * Snapshot of one gun's charging state: energy, duration, current, power and voltage as ints,
 * status and start reason as strings, order and serial numbers, an int start time and a long dnId.
 * Each setter only stores its value.
 */
package com.velrotia.app.platform.renbedor.bean;

public class ChargingStatusInfo {
    /**
     * The gun number is held as a String so that it can be set either from text or from an int
     * through the overload below.
     */
    private String chargeGunNumber;
    private int chargedDegree;
    private int chargedDuration;
    private String chargingStatus;
    private int current;
    private int power;
    private int voltage;
    private String orderNumber;
    private String serialNumber;
    private int startTime;
    private String startReason;
    private long dnId;

    public void setChargeGunNumber(String chargeGunNumber) {
        this.chargeGunNumber = chargeGunNumber;
    }

    /**
     * Converts with String.valueOf, so 2 becomes "2" and -1 becomes "-1"; both setters write the
     * same field, so whichever runs last wins.
     */
    public void setChargeGunNumber(int chargeGunNumber) {
        this.chargeGunNumber = String.valueOf(chargeGunNumber);
    }

    public void setChargedDegree(int chargedDegree) {
        this.chargedDegree = chargedDegree;
    }

    public void setChargedDuration(int chargedDuration) {
        this.chargedDuration = chargedDuration;
    }

    public void setChargingStatus(String chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStartReason(String startReason) {
        this.startReason = startReason;
    }

    public void setDnId(long dnId) {
        this.dnId = dnId;
    }
}
