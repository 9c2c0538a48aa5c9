package com.velrotia.app.platform.monitormanager.bean;

/**
 * DeviceUpgradeResult
 */
public class DeviceUpgradeResult {
    /**
     * Plain mutable holder with no equals or hashCode, so instances compare by identity.
     */
    private String deviceName;

    private String siteName;

    /**
     * Left false by the no-arg constructor until it is set.
     */
    private boolean status;

    private String dn;

    private String taskId;

    /**
     * DeviceUpgradeResult
     */
    public DeviceUpgradeResult() {
    }

    /**
     * DeviceUpgradeResult
     *
     * @param deviceName deviceName
     * @param siteName   siteName
     * @param status     status
     */
    public DeviceUpgradeResult(String deviceName, String siteName, boolean status) {
        // dn and taskId are not set here and stay null until their setters are called.
        this.deviceName = deviceName;
        this.siteName = siteName;
        this.status = status;
    }

    /**
     * DeviceName
     *
     * @return the value of DeviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Dn
     *
     * @return the value of Dn
     */
    public String getDn() {
        return dn;
    }

    /**
     * SiteName
     *
     * @return the value of SiteName
     */
    public String getSiteName() {
        return siteName;
    }

    /**
     * TaskId
     *
     * @return the value of TaskId
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * Status
     *
     * @return the value of Status
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * DeviceName
     *
     * @param deviceName deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Dn
     *
     * @param dn dn
     */
    public void setDn(String dn) {
        this.dn = dn;
    }

    /**
     * SiteName
     *
     * @param siteName siteName
     */
    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * Status
     *
     * @param status status
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * TaskId
     *
     * @param taskId taskId
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
