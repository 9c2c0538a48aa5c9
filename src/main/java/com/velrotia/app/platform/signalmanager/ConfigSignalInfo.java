package com.velrotia.app.platform.signalmanager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigSignalInfo {
    private String accessMode;
    private List<ConfigSignalInfo> childSignals;
    private List<ConfigSignalInfo> children;
    public SignalDataType dataType;
    public String devId;
    public int devTypeId;
    private String deviceId;
    private String deviceTypeId;
    private String displayValue;
    private LinkedHashMap<Integer, String> enumValues;
    public String id;
    private String inputValue;
    private String ipAddress;
    public int itemType;
    private String longValue;
    public String name;
    private Map<Integer, String> options;
    public String originalData;
    private String originalValue;
    private int precision;
    private String range;
    private String rawValue;
    public String regex;
    public String regexTip;
    private String signalId;
    private String signalInfo;
    private String signalName;
    private String signalValue;
    private String tips;
    public String unit;
    public String value;
    private String valueRange;
    private boolean disabled;
    private double floatValue;
    private long intValue;
    private int length;
    private String stringValue;

    public String getAccessMode() {
        return accessMode;
    }

    public List<ConfigSignalInfo> getChildSignals() {
        return childSignals;
    }

    public void setChildSignals(List<ConfigSignalInfo> childSignals) {
        this.childSignals = childSignals;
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

    public int getDevTypeId() {
        return devTypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public LinkedHashMap<Integer, String> getEnumValues() {
        return enumValues;
    }

    public String getId() {
        return id;
    }

    public String getInputValue() {
        return inputValue;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLongValue() {
        return longValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<Integer, String> getOptions() {
        return options;
    }

    public String getOriginalData() {
        return originalData;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getPrecision() {
        return precision;
    }

    public String getRange() {
        return range;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getRegex() {
        return regex;
    }

    public String getRegexTip() {
        return regexTip;
    }

    public String getSignalId() {
        return signalId;
    }

    public String getSignalInfo() {
        return signalInfo;
    }

    public String getSignalName() {
        return signalName;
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
