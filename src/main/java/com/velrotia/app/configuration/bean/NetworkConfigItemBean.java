/*
 * Describes one network configuration row that two interfaces share. The multi-type list reads its
 * row kind from getItemType, and the common-setting code reads it through ICommonSettingData,
 * whose title, value and enum methods return name, contentValue and enumMap. updateData and
 * setContentValue both write contentValue, while oldValue is kept apart and changed only by
 * setOldValue.
 */
package com.velrotia.app.configuration.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import java.util.LinkedHashMap;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 网络配置列表数据实体类
 */
public class NetworkConfigItemBean implements MultiItemEntity, ICommonSettingData {
    /**
     * Row kinds stored in type and returned by both getType and getItemType; setType accepts any
     * int without checking it against them.
     */
    public static final int TYPE_SWITCH = 0;

    public static final int TYPE_INPUT = 1;

    public static final int TYPE_SELECT = 2;

    private boolean selected;

    private boolean enableVisible;

    /**
     * Starts true, so a new row counts as legal until setLegality(false) is called.
     */
    private boolean legality = true;

    private int type;

    private String name;

    private String contentValue;

    private String oldValue;

    private String itemFlag;

    private LinkedHashMap<String, String> enumMap;

    private String signalId;

    /**
     * Always returns Type.ITEM, whatever the type field holds.
     */
    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    public String getContentValue() {
        return contentValue;
    }

    /**
     * Always the IP dialog type, for switch and select rows as well as input rows.
     */
    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        return IDialogRelatedData.DialogType.IP;
    }

    public LinkedHashMap<String, String> getEnumMap() {
        return enumMap;
    }

    /**
     * Returns the same map object as getEnumMap, so a change made through either is seen by both;
     * it is null until setEnumMap is called.
     */
    @Override
    public LinkedHashMap<String, String> getItemEnumMap() {
        return enumMap;
    }

    public String getItemFlag() {
        return itemFlag;
    }

    @Override
    public String getItemTitle() {
        return getName();
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String getItemValue() {
        return getContentValue();
    }

    public String getName() {
        return name;
    }

    public String getOldValue() {
        return oldValue;
    }

    public String getSignalId() {
        return signalId;
    }

    public int getType() {
        return type;
    }

    public boolean isEnableVisible() {
        return enableVisible;
    }

    public boolean isLegality() {
        return legality;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public void setEnableVisible(boolean enableVisible) {
        this.enableVisible = enableVisible;
    }

    public void setEnumMap(LinkedHashMap<String, String> enumMap) {
        this.enumMap = enumMap;
    }

    public void setItemFlag(String itemFlag) {
        this.itemFlag = itemFlag;
    }

    public void setLegality(boolean legality) {
        this.legality = legality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSignalId(String signalId) {
        this.signalId = signalId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Writes contentValue just as setContentValue does and leaves oldValue unchanged, so the two
     * can differ after an edit.
     */
    @Override
    public void updateData(String value) {
        this.contentValue = value;
    }
}
