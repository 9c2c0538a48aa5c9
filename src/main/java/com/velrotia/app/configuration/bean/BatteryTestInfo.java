/*
 * Carries the fields of one battery test record as plain strings: date, time range, end voltage,
 * average current, discharged capacity, battery temperature, test type and end reason. Nothing is
 * parsed or checked, so each value keeps whatever format the caller set, and every field is null
 * until its setter is called.
 */
package com.velrotia.app.configuration.bean;

/**
 * Battery Test Information
 *
 */
public class BatteryTestInfo {
    private String date;
    /**
     * Held as one string; no start or end time is split out here.
     */
    private String timeRange; // Test time range
    /**
     * No unit is attached here; the string is kept exactly as the caller gives it.
     */
    private String endVoltage;
    private String averageCurrent;
    private String dischargeCapacity;
    private String batteryTemperature;
    private String testType; // Test type
    private String testEndReason; // Reason for test ending

    public String getAverageCurrent() {
        return averageCurrent;
    }

    public String getBatteryTemperature() {
        return batteryTemperature;
    }

    public String getDate() {
        return date;
    }

    public String getDischargeCapacity() {
        return dischargeCapacity;
    }

    public String getEndVoltage() {
        return endVoltage;
    }

    public String getTestEndReason() {
        return testEndReason;
    }

    public String getTestType() {
        return testType;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setAverageCurrent(String averageCurrent) {
        this.averageCurrent = averageCurrent;
    }

    public void setBatteryTemperature(String batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDischargeCapacity(String dischargeCapacity) {
        this.dischargeCapacity = dischargeCapacity;
    }

    public void setEndVoltage(String endVoltage) {
        this.endVoltage = endVoltage;
    }

    public void setTestEndReason(String testEndReason) {
        this.testEndReason = testEndReason;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    @Override
    public String toString() {
        // Builds a one-line log text from date, time range, end voltage, average current,
        // discharge capacity and battery temperature; unset fields print as "null".
        return "BatteryTestInfo{" + "date='" + date + '\'' + ", timeRange='" + timeRange + '\'' + ", endVoltage='"
                + endVoltage + '\'' + ", averageCurrent='" + averageCurrent + '\'' + ", dischargeCapacity='"
                + dischargeCapacity + '\'' + ", batteryTemperature='" + batteryTemperature + '\'' + '}';
    }
}
