/*
 * Holds four task fields (id, device id, check file path and report file path) with the same names
 * and types as in TaskBean; id is a primitive long, so an instance never filled reports 0, not
 * null.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

public class TaskBeanTempInfo {
    private String checkFilePath;
    private String deviceId;
    private long id;
    private String reportFilePath;

    public String getCheckFilePath() {
        return checkFilePath;
    }

    public void setCheckFilePath(String checkFilePath) {
        this.checkFilePath = checkFilePath;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReportFilePath() {
        return reportFilePath;
    }

    public void setReportFilePath(String reportFilePath) {
        this.reportFilePath = reportFilePath;
    }
}
