/*
 * Holds one area read from the region lists, plus the display state a list puts on it. The four
 * area fields have getters only, while the background and the three show flags each have a setter,
 * so whoever lays out the list can change them per row.
 */
package com.velrotia.app.uikit.bean;

/**
 * 地区项: one area of the region lists (native_zone_zh_en/*.json), with how the list shows it.
 */
public class ZoneItemEntity {
    /**
     * Like areaId, areaName and groupName, no method here writes it, so it keeps whatever value
     * the object was filled with from outside these methods.
     */
    private String areaCode;

    private int areaId;

    private String areaName;

    private String groupName;

    private int backBg;

    private boolean showChoose;

    private boolean showGroup;

    private boolean showLine;

    public String getAreaCode() {
        return areaCode;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getBackBg() {
        return backBg;
    }

    public void setBackBg(int backBg) {
        this.backBg = backBg;
    }

    public boolean isShowChoose() {
        return showChoose;
    }

    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
    }

    public boolean isShowGroup() {
        return showGroup;
    }

    public void setShowGroup(boolean showGroup) {
        this.showGroup = showGroup;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
