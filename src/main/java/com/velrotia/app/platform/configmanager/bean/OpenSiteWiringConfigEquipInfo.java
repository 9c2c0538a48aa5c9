/*
 * Presents one piece of equipment as a settings row whose value is the chosen wiring channel,
 * picked from channleEquipCodeEnumMap. The title is equipName, and getItemValue, getCode,
 * setItemValue and updateData all read or write the single itemValue field. When a selection
 * changes, getOldWiringConfigChannelSigId turns the previous value into a channel id and maps an
 * empty or null value to NULL_WIRING_ID. Equipment can also nest in configInfoList and list its
 * channels in channleInfoList.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import java.util.LinkedHashMap;
import java.util.List;

public class OpenSiteWiringConfigEquipInfo implements ICommonSettingData {
    private List<OpenSiteWiringConfigChannelInfo> channleInfoList;
    /**
     * Nested entries of the same type, stored and returned as given.
     */
    private List<OpenSiteWiringConfigEquipInfo> configInfoList;
    private int equipCode;
    private String equipId;
    private String equipName;
    private int groupIdWiringConfig;
    /**
     * The row's choices, returned by getItemEnumMap in insertion order; null until
     * setChannleEquipCodeEnumMap runs.
     */
    private LinkedHashMap<String, String> channleEquipCodeEnumMap;
    private String equipTypeId;

    /**
     * 未配置接线
     */
    public static final String NULL_WIRING_ID = "1";

    /**
     * 当前选择的通道标识: 设备 id + 通道信号 id, 未配置时为 NULL_WIRING_ID
     */
    private String itemValue;

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    @Override
    public String getItemTitle() {
        return equipName;
    }

    @Override
    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    /**
     * Same effect as setItemValue: the value replaces itemValue at once.
     */
    @Override
    public void updateData(String value) {
        this.itemValue = value;
    }

    @Override
    public LinkedHashMap<String, String> getItemEnumMap() {
        return channleEquipCodeEnumMap;
    }

    /**
     * 当前选择的通道标识
     *
     * @return 通道标识
     */
    public String getCode() {
        // Reads the same field as getItemValue, so the two always agree.
        return itemValue;
    }

    /**
     * 修改前选择的通道标识, 用于将原通道恢复为未配置
     *
     * @param oldValue 修改前的取值
     * @return 通道标识, 为空时是 NULL_WIRING_ID
     */
    public String getOldWiringConfigChannelSigId(String oldValue) {
        // null or "" gives "1". Any other text, such as "12", is returned unchanged and is not
        // checked against the enum map.
        return oldValue == null || oldValue.isEmpty() ? NULL_WIRING_ID : oldValue;
    }

    public List<OpenSiteWiringConfigChannelInfo> getChannleInfoList() {
        return channleInfoList;
    }

    public void setChannleInfoList(List<OpenSiteWiringConfigChannelInfo> channleInfoList) {
        this.channleInfoList = channleInfoList;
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

    public void setChannleEquipCodeEnumMap(LinkedHashMap<String, String> channleEquipCodeEnumMap) {
        this.channleEquipCodeEnumMap = channleEquipCodeEnumMap;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }
}
