/*
 * Carries one signal of an input form as a settings row, with the title in sigName and the value
 * in sigValue. updateData writes straight into sigValue, so getItemValue and getSigValue return an
 * edit at once. Apart from inputName, sigValue and singleSetFlag, the fields have setters but no
 * getters here.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import java.util.LinkedHashMap;

public class OpenSiteConfigSigItemBean implements ICommonSettingData {
    private String inputName;
    private String sigValue;
    /**
     * Kept as a plain int; nothing in this class reads it except its getter.
     */
    private int singleSetFlag;
    private String authority;
    private String dataType;
    private String devId;
    private String devType;
    /**
     * Stored through setEnumInfo, but this class does not override getItemEnumMap, so the map is
     * not handed to the row through that method.
     */
    private LinkedHashMap<String, String> enumInfo;
    private String enumKey;
    private String inputCheckText;
    private String maxValue;
    private String minValue;
    private String sigId;
    private String sigName;

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    @Override
    public String getItemTitle() {
        return sigName;
    }

    @Override
    public String getItemValue() {
        return sigValue;
    }

    /**
     * Replaces sigValue directly; no pending value is kept apart from it.
     */
    @Override
    public void updateData(String value) {
        this.sigValue = value;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public String getSigValue() {
        return sigValue;
    }

    public void setSigValue(String sigValue) {
        this.sigValue = sigValue;
    }

    public int getSingleSetFlag() {
        return singleSetFlag;
    }

    public void setSingleSetFlag(int singleSetFlag) {
        this.singleSetFlag = singleSetFlag;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setEnumInfo(LinkedHashMap<String, String> enumInfo) {
        this.enumInfo = enumInfo;
    }

    public void setEnumKey(String enumKey) {
        this.enumKey = enumKey;
    }

    public void setInputCheckText(String inputCheckText) {
        this.inputCheckText = inputCheckText;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public void setSigName(String sigName) {
        this.sigName = sigName;
    }
}
