package com.velrotia.app.configuration.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * The site name row of the site configuration screen: its signal id (BIN4), title, the value being
 * edited and the value last read, the "site_name" flag, and which extra rows show.
 */
@Getter
@Setter
public class SiteConfigBean {
    private String siteId;
    private String siteName;
    private String siteValue;
    private String siteOldValue;
    private String flag;
    private boolean showUploadSecurityCer;
    private boolean showManualRefreshKey;
}
