/*
 * Abstract base for setting items that keeps one text value and a background resource id, returns
 * the value unchanged as the item value, and reports every instance as Type.ITEM.
 */
package com.velrotia.app.platform.commonsetting.bean;

import androidx.annotation.NonNull;

/**
 * ElvoMex 设置项基类
 */
public abstract class ElvoMexSettingBean implements ICommonSettingData {

    private String value;
    /**
     * Starts at 0 until updateItemBackResId or setBackResId assigns it, and getItemBackResId reads
     * this field instead of the interface default of -1.
     */
    private int backResId;

    public ElvoMexSettingBean(String value) {
        this.value = value;
    }

    @Override
    public String getItemValue() {
        return value;
    }

    public int getBackResId() {
        return backResId;
    }

    public void setBackResId(int backResId) {
        this.backResId = backResId;
    }

    @Override
    public int getItemBackResId() {
        return getBackResId();
    }

    @Override
    public void updateItemBackResId(int backResId) {
        setBackResId(backResId);
    }

    @Override
    public void updateData(String value) {
        this.value = value;
    }

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    @NonNull
    @Override
    public String toString() {
        return "ElvoMexSettingBean{" +
            "value='" + value + '\'' +
            '}';
    }
}
