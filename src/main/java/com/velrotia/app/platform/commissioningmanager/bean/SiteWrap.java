package com.velrotia.app.platform.commissioningmanager.bean;

public class SiteWrap {
    private String siteModelList;

    public String getSiteModelList() {
        return siteModelList;
    }
}
