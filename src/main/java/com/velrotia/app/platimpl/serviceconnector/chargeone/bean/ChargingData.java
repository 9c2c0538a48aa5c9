/*
 * A plain mutable record with no logic of its own; the caller fills it and reads it back through
 * getters and setters. The nested ValueUnit pairs each measurement with its unit text. Object
 * fields stay null until they are set, including every ValueUnit and its parts, so a reader must
 * check each level. For example, getChargedEnergy().getValue() fails with a NullPointerException
 * when the energy was never set. The long dnId cannot be null and reads 0 if never set.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

/**
 * A charging record of a pile as the charger cloud reports it: order, state, start and the measured
 * values, each with its unit.
 */
public class ChargingData {
    private long dnId;

    private String orderNumber;

    private String serialNumber;

    private String chargeState;

    private String startTime;

    private String startReason;

    /**
     * The elapsed time is the only measurement typed Integer; the electrical readings below are
     * Double.
     */
    private ValueUnit<Integer> chargedTime;

    private ValueUnit<Double> chargedEnergy;

    private ValueUnit<Double> chargingVoltage;

    private ValueUnit<Double> chargingCurrent;

    private ValueUnit<Double> chargingPower;

    /**
     * A measured value and its unit.
     */
    public static class ValueUnit<T extends Number> {
        private T value;

        private String unit;

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    public long getDnId() {
        return dnId;
    }

    public void setDnId(long dnId) {
        this.dnId = dnId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getChargeState() {
        return chargeState;
    }

    public void setChargeState(String chargeState) {
        this.chargeState = chargeState;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartReason() {
        return startReason;
    }

    public void setStartReason(String startReason) {
        this.startReason = startReason;
    }

    public ValueUnit<Integer> getChargedTime() {
        return chargedTime;
    }

    public void setChargedTime(ValueUnit<Integer> chargedTime) {
        this.chargedTime = chargedTime;
    }

    public ValueUnit<Double> getChargedEnergy() {
        return chargedEnergy;
    }

    public void setChargedEnergy(ValueUnit<Double> chargedEnergy) {
        this.chargedEnergy = chargedEnergy;
    }

    public ValueUnit<Double> getChargingVoltage() {
        return chargingVoltage;
    }

    public void setChargingVoltage(ValueUnit<Double> chargingVoltage) {
        this.chargingVoltage = chargingVoltage;
    }

    public ValueUnit<Double> getChargingCurrent() {
        return chargingCurrent;
    }

    public void setChargingCurrent(ValueUnit<Double> chargingCurrent) {
        this.chargingCurrent = chargingCurrent;
    }

    public ValueUnit<Double> getChargingPower() {
        return chargingPower;
    }

    public void setChargingPower(ValueUnit<Double> chargingPower) {
        this.chargingPower = chargingPower;
    }
}
