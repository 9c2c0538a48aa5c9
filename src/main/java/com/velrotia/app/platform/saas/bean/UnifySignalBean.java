/*
 * Holds one signal reading as a string value with its unit, plus a read-only untyped enumMap list.
 * The value and unit can be read and replaced.
 */
package com.velrotia.app.platform.saas.bean;

import java.util.List;

public class UnifySignalBean {
    private List<Object> enumMap;
    private String unit;
    private String value;

    public List<Object> getEnumMap() {
        return enumMap;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
