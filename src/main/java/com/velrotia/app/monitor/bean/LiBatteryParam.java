/*
 * Carries one lithium battery parameter as three independent strings. Nothing here checks that
 * value and unit belong together, and each field starts null until set.
 */
package com.velrotia.app.monitor.bean;

/**
 * 锂电池参数：名称、值与单位
 */
public class LiBatteryParam {
    private String title;

    private String value;

    private String unit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
