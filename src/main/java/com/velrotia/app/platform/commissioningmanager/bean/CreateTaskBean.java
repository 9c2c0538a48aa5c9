/*
 * Describes a commissioning task to create: device type, a count, the site by id and name, the
 * task type, and whether the device supports the cloud.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

public class CreateTaskBean {
    private String deviceType;
    /**
     * number is an int with no setter that defaults to 0. Nothing here checks that it is positive.
     */
    private int number;
    private String siteId;
    private String siteName;
    private String taskType;
    private boolean supportCloud;

    public String getDeviceType() {
        return deviceType;
    }

    public int getNumber() {
        return number;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTaskType() {
        return taskType;
    }

    public boolean isSupportCloud() {
        return supportCloud;
    }
}
