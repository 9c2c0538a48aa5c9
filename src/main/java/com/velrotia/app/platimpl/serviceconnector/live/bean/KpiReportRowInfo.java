/*
 * Carries one acceptance report row as six strings with plain getters and setters, so numbers such
 * as threshold and value stay text.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bean;

/**
 * 验收报告的一行：编号、信号名称、阈值、实际值、单位和结果
 */
public class KpiReportRowInfo {
    /**
     * No field has an initializer, so each getter returns null until its setter runs.
     */
    private String number;
    private String name;
    private String threshold;
    private String value;
    private String unit;
    /**
     * Nothing here compares value against threshold; result holds only what a caller set.
     */
    private String result;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
