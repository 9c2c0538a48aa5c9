/*
 * Describes one battery signal row: an id, a name, a text value, a unit and a level display
 * expression, all stored without conversion.
 */
package com.velrotia.app.platform.monitormanager;

public class ItemBatteryInfo {
    /**
     * signalId is a boxed Integer, so it can be null. Unboxing a null into int throws
     * NullPointerException.
     */
    private Integer signalId;
    private String signalName;
    private String signalValue;
    private String unit;
    private String fLevelDisplayExp;

    public Integer getSignalId() {
        return signalId;
    }

    public void setSignalId(Integer signalId) {
        this.signalId = signalId;
    }

    public String getSignalName() {
        return signalName;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }

    public String getSignalValue() {
        return signalValue;
    }

    public void setSignalValue(String signalValue) {
        this.signalValue = signalValue;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The getter keeps the field's lowercase f after "get". Name-based mapping uses that spelling,
     * and the field has no setter.
     */
    public String getfLevelDisplayExp() {
        return fLevelDisplayExp;
    }
}
