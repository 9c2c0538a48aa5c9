/*
 * Holds one network address setup as five plain strings: address, mask, gateway and two DNS
 * servers. No field is parsed or checked, so any format check has to happen where the values are
 * set or read.
 */
package com.velrotia.app.platform.generalmanager.bean;

public class IPControlIpInfo {
    private String gateway;
    private String ip;
    private String mask;
    private String primaryDns;
    private String secondaryDns;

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

    public String getPrimaryDns() {
        return primaryDns;
    }

    public void setPrimaryDns(String primaryDns) {
        this.primaryDns = primaryDns;
    }

    /**
     * secondaryDns has a setter but no getter in this class, so code outside it cannot read the
     * value through a method.
     */
    public void setSecondaryDns(String secondaryDns) {
        this.secondaryDns = secondaryDns;
    }
}
