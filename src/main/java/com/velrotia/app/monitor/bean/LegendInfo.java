/*
 * Describes one drawn line and its legend text: a name, a color resource, and optionally a base
 * value with its explanation and a flag marking it as a limit line.
 */
package com.velrotia.app.monitor.bean;

import androidx.annotation.ColorRes;

/**
 * 直线与说明的数据
 */
public class LegendInfo {
    /**
     * 基准值
     */
    private float baseValue;

    /**
     * 基准值说明
     */
    private String baseValueExplain;
    /**
     * Holds a color resource id, not a packed ARGB value, so it has to be resolved through
     * resources before use.
     */
    @ColorRes
    private int color;
    private String name;
    private boolean isLimitedLine;

    /**
     * Leaves baseValue at 0, baseValueExplain null and isLimitedLine false, which suits entries
     * that have no base value.
     */
    public LegendInfo(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public LegendInfo(String name, int color, float baseValue, String baseValueExplain, boolean isLimitedLine) {
        this.name = name;
        this.color = color;
        this.baseValue = baseValue;
        this.baseValueExplain = baseValueExplain;
        this.isLimitedLine = isLimitedLine;
    }

    public float getBaseValue() {
        return baseValue;
    }

    public String getBaseValueExplain() {
        return baseValueExplain;
    }

    @ColorRes
    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public boolean isLimitedLine() {
        return isLimitedLine;
    }

    public void setBaseValue(float baseValue) {
        this.baseValue = baseValue;
    }

    public void setBaseValueExplain(String baseValueExplain) {
        this.baseValueExplain = baseValueExplain;
    }

    public void setColor(@ColorRes int color) {
        this.color = color;
    }

    public void setLimitedLine(boolean limitedLine) {
        isLimitedLine = limitedLine;
    }

    public void setName(String name) {
        this.name = name;
    }
}
