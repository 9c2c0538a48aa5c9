/*
 * Mutable holder for an appointment configuration: a charging switch, a validity strategy,
 * appointment and gun numbers, a configuration type, two length fields, a ruler code and start and
 * end times as UTC strings. Only the switch and the strategy have getters; the other fields are
 * stored by setters without checks.
 */
package com.velrotia.app.platform.renbedor.bean;

public class AppointmentConfig {
    /**
     * Integer flag with no range enforced; 0 when never set.
     */
    private int chargingSwitch;
    private int validTimeStrategy;
    private int appointNumber;
    private int chargeGunNumber;
    private int configType;
    /**
     * contentLength and dataLength are stored as given; nothing here derives them from the other
     * fields, so they can disagree with the content actually set.
     */
    private int contentLength;
    private int dataLength;
    /**
     * endUTCTime and startUTCTime are plain strings with no parsing and no check that start comes
     * before end.
     */
    private String endUTCTime;
    private int ruler;
    private String startUTCTime;

    public int getChargingSwitch() {
        return chargingSwitch;
    }

    public void setChargingSwitch(int chargingSwitch) {
        this.chargingSwitch = chargingSwitch;
    }

    public int getValidTimeStrategy() {
        return validTimeStrategy;
    }

    public void setValidTimeStrategy(int validTimeStrategy) {
        this.validTimeStrategy = validTimeStrategy;
    }

    public void setAppointNumber(int appointNumber) {
        this.appointNumber = appointNumber;
    }

    public void setChargeGunNumber(int chargeGunNumber) {
        this.chargeGunNumber = chargeGunNumber;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public void setEndUTCTime(String endUTCTime) {
        this.endUTCTime = endUTCTime;
    }

    public void setRuler(int ruler) {
        this.ruler = ruler;
    }

    public void setStartUTCTime(String startUTCTime) {
        this.startUTCTime = startUTCTime;
    }
}
