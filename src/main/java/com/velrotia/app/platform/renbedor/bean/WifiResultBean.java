/*
 * Collects the result of a Wi-Fi query: the access point's WifiBean, current and cached lists of
 * station networks, the query type, and several state bytes such as mode and enable state, plus a
 * return code. The AP entry, both lists and the query type can be read back. The state bytes and
 * ret have setters only, so this class offers no way to read them.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class WifiResultBean {
    private WifiBean apWifi;
    private int queryType;
    /**
     * Stays null until it is set, so callers iterating it should check first; the same applies to
     * staWifiList.
     */
    private List<WifiBean> staCachedWifiList;
    private List<WifiBean> staWifiList;
    private byte apEnableState;
    private int ret;
    private byte specialFeature;
    private byte wifiEnableState;
    private byte wifiMode;
    private byte wifiRealState;

    public WifiBean getApWifi() {
        return apWifi;
    }

    public void setApWifi(WifiBean apWifi) {
        this.apWifi = apWifi;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public List<WifiBean> getStaCachedWifiList() {
        return staCachedWifiList;
    }

    public void setStaCachedWifiList(List<WifiBean> staCachedWifiList) {
        this.staCachedWifiList = staCachedWifiList;
    }

    public List<WifiBean> getStaWifiList() {
        return staWifiList;
    }

    public void setStaWifiList(List<WifiBean> staWifiList) {
        this.staWifiList = staWifiList;
    }

    public void setApEnableState(byte apEnableState) {
        this.apEnableState = apEnableState;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setSpecialFeature(byte specialFeature) {
        this.specialFeature = specialFeature;
    }

    public void setWifiEnableState(byte wifiEnableState) {
        this.wifiEnableState = wifiEnableState;
    }

    public void setWifiMode(byte wifiMode) {
        this.wifiMode = wifiMode;
    }

    public void setWifiRealState(byte wifiRealState) {
        this.wifiRealState = wifiRealState;
    }
}
