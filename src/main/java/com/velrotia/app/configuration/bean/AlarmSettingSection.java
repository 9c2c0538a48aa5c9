/*
 * Wraps either a header title or an AlarmSettingParamItem as one row of a sectioned list and tells
 * the list which row type to use. getItemType checks, in order, the header flag, the footer flag,
 * whether an item is present, and then the item's single-choice flag.
 */
package com.velrotia.app.configuration.bean;

import java.util.Objects;

import app.list.ItemTypeBase;

/**
 * 单选Section类
 *
 */
public class AlarmSettingSection extends ItemTypeBase {
    /**
     * 单选类型
     */
    public static final int SINGLE = 0x0000f1;
    /**
     * 多选类型
     */
    public static final int MULTI = 0x0000f2;
    /**
     * 占位类型
     */
    public static final int FOOTE = 0x0000f3;
    /**
     * Set only by the constructors; with no setter, a row's header status is fixed when it is
     * created.
     */
    private boolean mHeader;
    private String mTitle;
    private AlarmSettingParamItem mParamItem;
    private boolean isFooter = false;
    private boolean isEmptyItem = false;

    /**
     * 构造函数
     *
     * @param isHeader 是否是标题
     * @param header   标题名
     */
    public AlarmSettingSection(boolean isHeader, String header) {
        mHeader = isHeader;
        mTitle = header;
    }

    public AlarmSettingSection(AlarmSettingParamItem paramItem) {
        this.mParamItem = paramItem;
    }

    /**
     * 构造函数
     *
     * @param isHeader  是否是标题
     * @param title     标题名
     * @param paramItem 参数项
     */
    public AlarmSettingSection(boolean isHeader, String title, AlarmSettingParamItem paramItem) {
        this.mHeader = isHeader;
        this.mTitle = title;
        this.mParamItem = paramItem;
    }

    @Override
    public int getItemType() {
        // Order matters: a header row keeps the base type even if footer is also set, and footer
        // wins over the item. Example: a non-header row whose item has isSingle false gives MULTI,
        // but after setFooter(true) the same row gives FOOTE.
        if (isHeader()) {
            return super.getItemType();
        } else if (isFooter) {
            return FOOTE;
        } else if (Objects.isNull(mParamItem)) {
            // A row built without an item falls back to the single-choice type.
            return SINGLE;
        } else {
            if (mParamItem.isSingle()) {
                return SINGLE;
            } else {
                return MULTI;
            }
        }
    }

    @Override
    public boolean isHeader() {
        return mHeader;
    }

    public AlarmSettingParamItem getParamItem() {
        // With no item stored, a fresh placeholder item is made on each call, so changes made to
        // it are not kept by this row.
        return mParamItem == null ? new AlarmSettingParamItem("1", "tst", false) : mParamItem;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isEmptyItem() {
        return isEmptyItem;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setEmptyItem(boolean emptyItem) {
        isEmptyItem = emptyItem;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }
}
