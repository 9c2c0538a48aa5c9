/*
 * Plain mutable holder for one upgrade-or-setting entry: device type, parameter value, content
 * name, type string and an integer task status. Callers fill all five fields through the
 * constructor and may change any of them later through the setters. No field is checked or
 * defaulted, so a null string stays null.
 */
package com.velrotia.comp.uikit.bean;

public class BiUpgradeOrSettingBean {

    private String contentName;

    private String deviceType;

    private int taskStatus;

    private String type;

    private String paramValue;

    /**
     * Argument order differs from field order: deviceType, paramValue, contentName, type, then
     * taskStatus. Swapping the middle strings still compiles.
     */
    public BiUpgradeOrSettingBean(String deviceType, String paramValue, String contentName, String type, int taskStatus) {
        this.deviceType = deviceType;
        this.paramValue = paramValue;
        this.contentName = contentName;
        this.type = type;
        this.taskStatus = taskStatus;
    }

    public String getContentName() {
        return contentName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getParamValue() {
        return paramValue;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getType() {
        return type;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setType(String type) {
        this.type = type;
    }
}
