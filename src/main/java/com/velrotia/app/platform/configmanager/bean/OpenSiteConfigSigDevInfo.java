/*
 * Describes one device signal as an editable settings row, with its unit, enum choices and value
 * range. Title and value come from sigName and sigValue, and updateData overwrites sigValue
 * directly. Unit, minimum and maximum reach the row as empty strings when unset, so those three
 * never return null. getItemEnumMap passes enumInfo through as it is, null included. Fields such
 * as authority, changeTip, dataAccuracy and rangText have setters but no getter in this class.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import java.util.LinkedHashMap;

public class OpenSiteConfigSigDevInfo implements ICommonSettingData {
    private String dataType;
    private String devId;
    private String devName;
    private String devType;
    private String dialogTitle;
    private String dispFlag;
    private LinkedHashMap<String, String> enumInfo;
    private String sigId;
    private String sigName;
    private String sigUnit;
    /**
     * The one value field of the row: getItemValue, getSigValue and updateData all use it.
     */
    private String sigValue;
    /**
     * Selection flag set through setSelect; none of the row methods read it.
     */
    private boolean select;
    private String authority;
    private String changeTip;
    private String dataAccuracy;
    private String groupName;
    /**
     * Range bounds are kept as strings and returned by getItemMinValue and getItemMaxValue without
     * parsing.
     */
    private String maxValue;
    private String minValue;
    private boolean needAuth;
    private String rangText;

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

    @Override
    public void updateData(String value) {
        this.sigValue = value;
    }

    /**
     * A null unit is returned as an empty string, and a set unit such as "V" is returned as is.
     */
    @Override
    public String getItemUnit() {
        return sigUnit == null ? "" : sigUnit;
    }

    /**
     * Returns the same map object as getEnumInfo, which is null when no enum table was set.
     */
    @Override
    public LinkedHashMap<String, String> getItemEnumMap() {
        return enumInfo;
    }

    /**
     * A null bound becomes "", and a set bound such as "0" stays "0"; getItemMaxValue follows the
     * same rule.
     */
    @Override
    public String getItemMinValue() {
        return minValue == null ? "" : minValue;
    }

    @Override
    public String getItemMaxValue() {
        return maxValue == null ? "" : maxValue;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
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

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDispFlag() {
        return dispFlag;
    }

    public LinkedHashMap<String, String> getEnumInfo() {
        return enumInfo;
    }

    public void setEnumInfo(LinkedHashMap<String, String> enumInfo) {
        this.enumInfo = enumInfo;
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

    public String getSigUnit() {
        return sigUnit;
    }

    public void setSigUnit(String sigUnit) {
        this.sigUnit = sigUnit;
    }

    public String getSigValue() {
        return sigValue;
    }

    public void setSigValue(String sigValue) {
        this.sigValue = sigValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setChangeTip(String changeTip) {
        this.changeTip = changeTip;
    }

    public void setDataAccuracy(String dataAccuracy) {
        this.dataAccuracy = dataAccuracy;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public void setRangText(String rangText) {
        this.rangText = rangText;
    }
}
