/*
 * Describes one group of function items as a plain bean that Jackson can fill and write, kept by
 * @Keep. The group carries its own display settings alongside its list of FunItem entries and
 * agreement-query data: visibility, dividers, span count, header view type and item layout.
 * Through IFunView it exposes id(), viewType() and visibility(), which read the id, viewType and
 * enableShow fields. A list can therefore treat groups like its other IFunView entries.
 */
package com.velrotia.app.uikit.views.funview;

import android.view.View;

import androidx.annotation.Keep;

import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.base.util.Kits;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * 功能分组
 *
 */
@Keep
public class FunGroup implements IFunView {
    /**
     * Value of itemViewType that, per that field's note, lays the group's items out horizontally
     * in a single row.
     */
    public static final String ITEM_VIEW_TYPE = "row";

    /**
     * name id.
     */
    private String id;

    /**
     * name res id.
     */
    private String name;

    /**
     * 是否可见
     */
    private boolean enableShow = true;

    /**
     * item之间是否显示垂直分隔线
     */
    private boolean enableVerticalDivider;

    /**
     * item之间是否显示水平分隔线
     */
    private boolean enableHorizontalDivider;

    /**
     * viewType, 默认为header
     */
    private String viewType = "header";

    /**
     * 展示类型, row 表示水平, 显示为一行
     */
    private String itemViewType;

    /**
     * 每行跨度
     */
    private int spanCount = 4;

    /**
     * item data
     */
    private List<FunItem> items;

    /**
     * is query agreement, 是否为协议查询类型
     */
    private boolean queryAgreement;

    /**
     * agreement index.
     */
    private int agreementIndex;

    /**
     * dynamic fun info.
     */
    private FunInfo dynamicFunInfo;

    public int getAgreementIndex() {
        return agreementIndex;
    }

    public FunInfo getDynamicFunInfo() {
        return dynamicFunInfo;
    }

    public String getId() {
        return id;
    }

    public String getItemViewType() {
        return itemViewType;
    }

    public List<FunItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    /**
     * Marked JsonIgnore so Jackson neither writes nor expects a nameRes property. Each call looks
     * the text up from the stored name through Kits.getString, so the result is not cached.
     */
    @JsonIgnore
    public String getNameRes() {
        return Kits.getString(name);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * Returns the same field as getId(); this is the IFunView accessor.
     */
    @Override
    public String id() {
        return id;
    }

    public boolean isEnableHorizontalDivider() {
        return enableHorizontalDivider;
    }

    public boolean isEnableShow() {
        return enableShow;
    }

    public boolean isEnableVerticalDivider() {
        return enableVerticalDivider;
    }

    public boolean isQueryAgreement() {
        return queryAgreement;
    }

    public void setAgreementIndex(int agreementIndex) {
        this.agreementIndex = agreementIndex;
    }

    public void setDynamicFunInfo(FunInfo dynamicFunInfo) {
        this.dynamicFunInfo = dynamicFunInfo;
    }

    public void setEnableHorizontalDivider(boolean enableHorizontalDivider) {
        this.enableHorizontalDivider = enableHorizontalDivider;
    }

    public void setEnableShow(boolean enableShow) {
        this.enableShow = enableShow;
    }

    public void setEnableVerticalDivider(boolean enableVerticalDivider) {
        this.enableVerticalDivider = enableVerticalDivider;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemViewType(String itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setItems(List<FunItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQueryAgreement(boolean queryAgreement) {
        this.queryAgreement = queryAgreement;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns the same field as getViewType(). It holds header unless a setter or deserialisation
     * replaces it.
     */
    @Override
    public String viewType() {
        return viewType;
    }

    /**
     * Maps enableShow, which defaults to true, to a view visibility. False gives GONE rather than
     * INVISIBLE, so a hidden group takes no layout space.
     */
    @Override
    public int visibility() {
        return enableShow ? View.VISIBLE : View.GONE;
    }
}
