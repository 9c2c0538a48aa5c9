/*
 * Carries the acceptance report's header as five strings, each read and written through its own
 * getter and setter without checks or conversion.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bean;

/**
 * 验收报告的报告头：站点名称、生成时间、软件版本、硬件版本和APP版本
 */
public class KpiReportHeadInfo {
    /**
     * All five fields start as empty strings, so a getter returns an empty string rather than null
     * until a setter stores another value, including null.
     */
    private String siteName = "";
    private String createTime = "";
    private String smuVersion = "";
    private String dpsVersion = "";
    private String appVersion = "";

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSmuVersion() {
        return smuVersion;
    }

    public void setSmuVersion(String smuVersion) {
        this.smuVersion = smuVersion;
    }

    public String getDpsVersion() {
        return dpsVersion;
    }

    public void setDpsVersion(String dpsVersion) {
        this.dpsVersion = dpsVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
