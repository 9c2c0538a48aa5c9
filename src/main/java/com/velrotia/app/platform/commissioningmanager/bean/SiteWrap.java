package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class SiteWrap {
    private String siteModelList;

    public String getSiteModelList() {
        return siteModelList;
    }
}
