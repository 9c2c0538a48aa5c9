/*
 * Holds one lithium battery cell's display values as text. Each value keeps its unit in a separate
 * string, so a view can place them apart.
 */
package com.velrotia.app.monitor.bean;

/**
 * 锂电池电芯：名称、电压与温度（各带单位）；未查到的值保持为空串
 */
public class LiBatteryCell {
    /**
     * Every field starts as an empty string, so a getter returns null only after its setter was
     * given null.
     */
    private String title = "";

    /**
     * No number parsing happens here. A voltage such as "3.31" stays text exactly as set, and its
     * unit lives in the next field.
     */
    private String voltage = "";

    private String voltageUnit = "";

    private String temperature = "";

    private String temperatureUnit = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getVoltageUnit() {
        return voltageUnit;
    }

    public void setVoltageUnit(String voltageUnit) {
        this.voltageUnit = voltageUnit;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }
}
