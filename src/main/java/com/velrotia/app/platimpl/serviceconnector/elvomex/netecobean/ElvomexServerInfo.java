/*
 * Network management server info: name, version number, product type and time zone, all strings
 * behind getters only.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 网管信息
 */
public class ElvomexServerInfo {
    private String networkManageName;

    private String networkManageVersionNum;

    private String productType;

    /**
     * timeZone is raw text; this class does not parse it.
     */
    private String timeZone;

    public String getNetworkManageName() {
        return networkManageName;
    }

    public String getNetworkManageVersionNum() {
        return networkManageVersionNum;
    }

    public String getProductType() {
        return productType;
    }

    public String getTimeZone() {
        return timeZone;
    }
}
