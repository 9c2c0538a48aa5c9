/*
 * Holds a device list and a site-info map for binding devices to a site; both have getters only.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import java.util.List;
import java.util.Map;

public class BindDevToSiteParams {
    private List<Object> deviceList;
    private Map<String, Object> siteInfo;

    public List<Object> getDeviceList() {
        return deviceList;
    }

    public Map<String, Object> getSiteInfo() {
        return siteInfo;
    }
}
