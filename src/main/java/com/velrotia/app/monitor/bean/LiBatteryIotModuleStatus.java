/*
 * Carries one row of an IoT module status list. The id is an int signal id, while title and value
 * are display text that start null.
 */
package com.velrotia.app.monitor.bean;

/**
 * 锂电池IoT模块状态列表中的一行：信号ID、名称与值
 */
public class LiBatteryIotModuleStatus {
    /**
     * Reads 0 until setId is called.
     */
    private int id;

    private String title;

    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
