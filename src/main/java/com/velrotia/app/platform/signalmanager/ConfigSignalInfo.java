/*
 * Adds what a signal row carries to the inherited entry fields: device ids, data type, access
 * mode, several forms of the value, ranges, enum options, a regex with its hint, and child
 * signals. Many private fields have a getter but no setter in this class, and a few have a setter
 * but no getter. getDisplayValue falls back to the public value field when its own field is null,
 * and getSignalName falls back to the inherited name.
 */
package com.velrotia.app.platform.signalmanager;

import com.velrotia.app.platform.configmanager.bean.MobileDataInfo;
import java.util.List;
import java.util.Map;

public class ConfigSignalInfo extends ConfigInfo {
    private SignalDefinition.AccessMode accessMode;
    /**
     * The only field behind both getChildren and getChildSignals, so setting the list through
     * either setter replaces it for both getters.
     */
    private List<ConfigSignalInfo> children;
    public SignalDataType dataType;
    /**
     * The public devId and devTypeId are separate from the private deviceId and deviceTypeId.
     * getDevId and getDeviceId read different fields, and nothing here copies one pair into the
     * other.
     */
    public String devId;
    public String devTypeId;
    private String deviceId;
    private String deviceTypeId;
    private String displayValue;
    private long enumValues;
    private String inputValue;
    private String ipAddress;
    private String longValue;
    /**
     * Integer keys mapped to label strings. This map is independent of the public enumMap below,
     * and of rawValue.
     */
    private Map<Integer, String> options;
    public MobileDataInfo originalData;
    private String originalValue;
    private String precision;
    private String range;
    private Map<Integer,String> rawValue;
    /**
     * Only stores the pattern and its hint text; no method in this class applies the pattern to a
     * value.
     */
    public String regex;
    public String regexTip;
    private String signalInfo;
    private String signalName;
    private String signalValue;
    private String tips;
    public String unit;
    /**
     * Also the fallback for getDisplayValue while displayValue is null.
     */
    public String value;
    private String valueRange;
    /**
     * Written only through setScale; the class has no getter for it.
     */
    private int scale;
    private boolean disabled;
    /**
     * floatValue, intValue, length and stringValue each have a setter but no getter in this class.
     */
    private double floatValue;
    private long intValue;
    private int length;
    private String stringValue;
    public Map<Integer, String> enumMap;
    public int enumValue;

    /**
     * 子信号与 children 为同一列表
     */
    public List<ConfigSignalInfo> getChildSignals() {
        return children;
    }

    public void setChildSignals(List<ConfigSignalInfo> signals) {
        this.children = signals;
    }

    public SignalDefinition.AccessMode getAccessMode() {
        return accessMode;
    }

    public List<ConfigSignalInfo> getChildren() {
        return children;
    }

    public void setChildren(List<ConfigSignalInfo> children) {
        this.children = children;
    }

    public SignalDataType getDataType() {
        return dataType;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevTypeId() {
        return devTypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    /**
     * Example: with displayValue null and value "12", it returns "12". After setDisplayValue("12
     * V") it returns "12 V" whatever value holds, and setDisplayValue(null) brings the fallback
     * back.
     */
    public String getDisplayValue() {
        // The open-site report's rows carry their value in value.
        return displayValue == null ? value : displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public long getEnumValues() {
        return enumValues;
    }

    public String getInputValue() {
        return inputValue;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLongValue() {
        return longValue;
    }

    public Map<Integer, String> getOptions() {
        return options;
    }

    public MobileDataInfo getOriginalData() {
        return originalData;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getPrecision() {
        return precision;
    }

    public String getRange() {
        return range;
    }

    public Map<Integer,String> getRawValue() {
        return rawValue;
    }

    public String getRegex() {
        return regex;
    }

    public String getRegexTip() {
        return regexTip;
    }

    public String getSignalInfo() {
        return signalInfo;
    }

    /**
     * Returns signalName once it is set, otherwise the inherited name; setSignalName(null)
     * restores that fallback.
     */
    public String getSignalName() {
        // The open-site report's rows (OpenSiteReportUtil.newSignalInfo) carry their name in name.
        return signalName == null ? name : signalName;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }

    public void setDataType(SignalDataType dataType) {
        this.dataType = dataType;
    }

    public String getSignalValue() {
        return signalValue;
    }

    public String getTips() {
        return tips;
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

    public String getValueRange() {
        return valueRange;
    }

    public void setValueRange(String valueRange) {
        this.valueRange = valueRange;
    }

    /**
     * The definition's scale (gain), as NumberFormatter's ScaleUnit counts it.
     */
    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * No setter exists in this class, so a new instance reports false.
     */
    public boolean isDisabled() {
        return disabled;
    }

    public void setFloatValue(double floatValue) {
        this.floatValue = floatValue;
    }

    public void setIntValue(long intValue) {
        this.intValue = intValue;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }
}
