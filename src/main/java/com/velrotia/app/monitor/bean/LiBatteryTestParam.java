/*
 * Describes one selectable test parameter: a duration, a display name and whether it is the chosen
 * option in a single-choice list.
 */
package com.velrotia.app.monitor.bean;

/**
 * 电池测试参数
 */
public class LiBatteryTestParam {
    /**
     * 参数持续时间
     */
    private int paramDuration;

    /**
     * 参数名称
     */
    private String name;

    /**
     * 单选是否选择
     */
    private boolean isSelected;

    public LiBatteryTestParam(int paramDuration, String name, boolean isSelected) {
        this.paramDuration = paramDuration;
        this.name = name;
        this.isSelected = isSelected;
    }

    /**
     * Leaves isSelected false; use the three-argument constructor or setSelected to mark the
     * option as chosen.
     */
    public LiBatteryTestParam(int paramDuration, String name) {
        this.paramDuration = paramDuration;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getParamDuration() {
        return this.paramDuration;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamDuration(int paramDuration) {
        this.paramDuration = paramDuration;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
