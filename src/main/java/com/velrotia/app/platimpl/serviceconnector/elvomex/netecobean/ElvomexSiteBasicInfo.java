/*
 * Basic site info: DN, name, address and install time, with the time kept as an unparsed string
 * and getters only.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 站点基本信息
 */
public class ElvomexSiteBasicInfo {
    private String dn;

    private String name;

    private String address;

    private String installTime;

    public String getDn() {
        return dn;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getInstallTime() {
        return installTime;
    }
}
