/*
 * Describes one row of a settings list, which a multi-type adapter tells apart through getItemType
 * as a switch, an input field or a footer. The three static factories set the type together with
 * the fields that kind uses, and plain setters can change any field afterwards.
 */
package com.velrotia.app.configuration.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FeSettingItemBean implements MultiItemEntity {
    /**
     * Row kinds returned by getItemType; setItemType accepts any int without checking it against
     * them.
     */
    public static final int ITEM_TYPE_SWITCH = 0;
    public static final int ITEM_TYPE_INPUT = 1;
    public static final int ITEM_TYPE_FOOTER = 2;

    private String itemId;
    private String itemTitle;
    private String itemValue;
    private int itemType;
    private int inputType;
    private boolean isItemVisible;
    /**
     * Starts false in every factory and changes only through setShowError.
     */
    private boolean showError;
    private boolean isSwitchOpen;

    /**
     * Sets only the title and the type, so a footer keeps itemVisible false and itemId null,
     * unlike switch and input rows.
     */
    public static FeSettingItemBean createFooterItem(String title) {
        FeSettingItemBean itemBean = new FeSettingItemBean();
        itemBean.setItemTitle(title);
        itemBean.setItemType(ITEM_TYPE_FOOTER);
        return itemBean;
    }

    /**
     * Builds a visible input row; isSwitchOpen stays false.
     */
    public static FeSettingItemBean createInputItem(String itemId, String title, String value, int inputType) {
        FeSettingItemBean itemBean = new FeSettingItemBean();
        itemBean.setItemTitle(title);
        itemBean.setItemVisible(true);
        itemBean.setItemId(itemId);
        itemBean.setItemValue(value);
        itemBean.setInputType(inputType);
        itemBean.setItemType(ITEM_TYPE_INPUT);
        return itemBean;
    }

    /**
     * Builds a visible switch row; itemValue stays null and inputType stays 0.
     */
    public static FeSettingItemBean createSwitchItem(String itemId, String title, boolean isOpen) {
        FeSettingItemBean itemBean = new FeSettingItemBean();
        itemBean.setItemTitle(title);
        itemBean.setSwitchOpen(isOpen);
        itemBean.setItemVisible(true);
        itemBean.setItemId(itemId);
        itemBean.setItemType(ITEM_TYPE_SWITCH);
        return itemBean;
    }

    public int getInputType() {
        return inputType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getItemValue() {
        return itemValue;
    }

    public boolean isItemVisible() {
        return isItemVisible;
    }

    public boolean isShowError() {
        return showError;
    }

    public boolean isSwitchOpen() {
        return isSwitchOpen;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public void setItemVisible(boolean itemVisible) {
        isItemVisible = itemVisible;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setSwitchOpen(boolean switchOpen) {
        isSwitchOpen = switchOpen;
    }

}
