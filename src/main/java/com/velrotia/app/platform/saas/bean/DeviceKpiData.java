package com.velrotia.app.platform.saas.bean;

public class DeviceKpiData {
    private String counterValue;
    private String enumMap;
    private String unit;

    public String getCounterValue() {
        return counterValue;
    }

    public void setCounterValue(String counterValue) {
        this.counterValue = counterValue;
    }

    public String getEnumMap() {
        return enumMap;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
