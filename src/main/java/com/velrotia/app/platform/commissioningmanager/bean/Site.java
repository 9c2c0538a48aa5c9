package com.velrotia.app.platform.commissioningmanager.bean;

public class Site {
    private String localSignaturePath;
    private String siteId;
    private String projectId;

    public String getLocalSignaturePath() {
        return localSignaturePath;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
