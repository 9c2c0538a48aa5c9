/*
 * Snapshot of one charger's state: current and maximum power, SIM id, model, pile number, signal
 * strength, SIM status, overall status, supply mode, timing switch, validity strategy and version.
 * Only the two power values have getters; everything is stored through setters with no checks.
 */
package com.velrotia.app.platform.renbedor.bean;

public class ChargerDeviceInfo {
    /**
     * Power values are strings, so numeric comparison needs parsing first; as strings, "22.0"
     * sorts before "7.0" because '2' precedes '7'.
     */
    private String currentPower;
    private String maxPower;
    private String iccId;
    private String model;
    private String pileNumber;
    /**
     * Integer with no range enforced here; 0 when never set.
     */
    private int signalStrength;
    private int simStatus;
    private int status;
    /**
     * supplyMode is a string while the other status codes are ints; nothing here maps between
     * them.
     */
    private String supplyMode;
    private int timingSwitch;
    private int validTimeStrategy;
    private String version;

    public String getCurrentPower() {
        return currentPower;
    }

    public void setCurrentPower(String currentPower) {
        this.currentPower = currentPower;
    }

    public String getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(String maxPower) {
        this.maxPower = maxPower;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPileNumber(String pileNumber) {
        this.pileNumber = pileNumber;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSimStatus(int simStatus) {
        this.simStatus = simStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupplyMode(String supplyMode) {
        this.supplyMode = supplyMode;
    }

    public void setTimingSwitch(int timingSwitch) {
        this.timingSwitch = timingSwitch;
    }

    public void setValidTimeStrategy(int validTimeStrategy) {
        this.validTimeStrategy = validTimeStrategy;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
