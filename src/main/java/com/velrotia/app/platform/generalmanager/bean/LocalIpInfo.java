/*
 * Holds a local address setup as strings: an enabled flag, an address, a mask and a gateway, with
 * no validation.
 */
package com.velrotia.app.platform.generalmanager.bean;

public class LocalIpInfo {
    /**
     * enabledFlag is a String, not a boolean, so readers must compare its text rather than test it
     * as a flag.
     */
    private String enabledFlag;
    private String gateway;
    private String ip;
    private String mask;

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }
}
