/*
 * Represents one battery in a selectable test list. Id and name are fixed by the constructor, and
 * only the selection flag changes.
 */
package com.velrotia.app.monitor.bean;

/**
 * 锂电池测试列表中的一块电池：设备ID、名称与是否被选中
 */
public class LiBatteryTestItem {
    private final String batteryId;

    private final String batteryName;

    /**
     * Starts false, and setSelected is its only writer.
     */
    private boolean isSelected;

    public LiBatteryTestItem(String batteryId, String batteryName) {
        this.batteryId = batteryId;
        this.batteryName = batteryName;
    }

    public String getBatteryId() {
        return batteryId;
    }

    public String getBatteryName() {
        return batteryName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
