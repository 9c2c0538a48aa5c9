package com.velrotia.app.platform.cloud.bean;

import java.util.LinkedHashMap;

public class SignalDataBean {
    private LinkedHashMap<String, String> enumList;
    private String itemTitle;
    private String name;
    private String signalNameId;
    private String value;
    private boolean itemVisible;
    private String dataType;
    private int id;
    private String maxValue;
    private String minValue;
    private String unit;

    public LinkedHashMap<String, String> getEnumList() {
        return enumList;
    }

    public void setEnumList(LinkedHashMap<String, String> enumList) {
        this.enumList = enumList;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSignalNameId() {
        return signalNameId;
    }

    public void setSignalNameId(String signalNameId) {
        this.signalNameId = signalNameId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isItemVisible() {
        return itemVisible;
    }

    public void setItemVisible(boolean itemVisible) {
        this.itemVisible = itemVisible;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
