package com.velrotia.app.platform.configmanager.bean;

import java.util.LinkedHashMap;

public class MobileDataInfo {
    private String dataType;
    private String devName;
    private String devType;
    private LinkedHashMap<String, String> enumInfo;
    private String initialValue;
    private String sigId;
    private String sigName;
    private String sigValue;
    private String devId;
    private boolean enableClick;
    private int visibility;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public LinkedHashMap<String, String> getEnumInfo() {
        return enumInfo;
    }

    public void setEnumInfo(LinkedHashMap<String, String> enumInfo) {
        this.enumInfo = enumInfo;
    }

    public String getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public String getSigId() {
        return sigId;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public String getSigName() {
        return sigName;
    }

    public void setSigName(String sigName) {
        this.sigName = sigName;
    }

    public String getSigValue() {
        return sigValue;
    }

    public void setSigValue(String sigValue) {
        this.sigValue = sigValue;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
