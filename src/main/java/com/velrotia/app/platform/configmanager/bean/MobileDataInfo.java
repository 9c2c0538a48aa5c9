/*
 * Adapts a cellular data setting to the common setting row interface. The row type follows the
 * enum table: a missing or empty table gives a free string row, and otherwise a choice list in the
 * map's insertion order. Edits from the row overwrite sigValue directly, and initialValue is kept
 * as a separate field.
 */
package com.velrotia.app.platform.configmanager.bean;

import android.view.View;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import java.util.LinkedHashMap;

/**
 * One mobile-data (cellular) setting of the device: a signal with its value, and its enum table
 * when the value is chosen from a list. As a setting row its title is the signal name, its value
 * the signal value; a row set to View.GONE is hidden.
 */
public class MobileDataInfo implements ICommonSettingData {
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
    /**
     * Compared with View.VISIBLE, which is 0, so a new instance with the int default is visible
     * until setVisibility changes it.
     */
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

    /**
     * enumInfo that is null or empty gives Type.STRING, and a map with one entry already gives
     * Type.ENUM.
     */
    @Override
    public Type getConfigItemType() {
        return enumInfo == null || enumInfo.isEmpty() ? Type.STRING : Type.ENUM;
    }

    @Override
    public String getItemTitle() {
        return sigName;
    }

    @Override
    public String getItemValue() {
        return sigValue;
    }

    @Override
    public LinkedHashMap<String, String> getItemEnumMap() {
        return enumInfo;
    }

    /**
     * Any value other than View.VISIBLE hides the row, View.INVISIBLE as well as View.GONE.
     */
    @Override
    public boolean isItemVisible() {
        return visibility == View.VISIBLE;
    }

    /**
     * Overwrites sigValue at once, with no separate pending copy, so getItemValue returns the new
     * value right away.
     */
    @Override
    public void updateData(String value) {
        this.sigValue = value;
    }
}
