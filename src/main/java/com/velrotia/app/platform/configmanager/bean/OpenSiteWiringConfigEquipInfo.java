package com.velrotia.app.platform.configmanager.bean;

import java.util.LinkedHashMap;
import java.util.List;

public class OpenSiteWiringConfigEquipInfo {
    private List<OpenSiteWiringConfigChannelInfo> channleInfoList;
    private int code;
    private List<OpenSiteWiringConfigEquipInfo> configInfoList;
    private int equipCode;
    private String equipId;
    private String equipName;
    private int groupIdWiringConfig;
    private String itemValue;
    private String oldWiringConfigChannelSigId;
    private LinkedHashMap<String, String> channleEquipCodeEnumMap;
    private String equipTypeId;

    public List<OpenSiteWiringConfigChannelInfo> getChannleInfoList() {
        return channleInfoList;
    }

    public void setChannleInfoList(List<OpenSiteWiringConfigChannelInfo> channleInfoList) {
        this.channleInfoList = channleInfoList;
    }

    public int getCode() {
        return code;
    }

    public List<OpenSiteWiringConfigEquipInfo> getConfigInfoList() {
        return configInfoList;
    }

    public void setConfigInfoList(List<OpenSiteWiringConfigEquipInfo> configInfoList) {
        this.configInfoList = configInfoList;
    }

    public int getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(int equipCode) {
        this.equipCode = equipCode;
    }

    public String getEquipId() {
        return equipId;
    }

    public void setEquipId(String equipId) {
        this.equipId = equipId;
    }

    public String getEquipName() {
        return equipName;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public int getGroupIdWiringConfig() {
        return groupIdWiringConfig;
    }

    public void setGroupIdWiringConfig(int groupIdWiringConfig) {
        this.groupIdWiringConfig = groupIdWiringConfig;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setChannleEquipCodeEnumMap(LinkedHashMap<String, String> channleEquipCodeEnumMap) {
        this.channleEquipCodeEnumMap = channleEquipCodeEnumMap;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }
}
