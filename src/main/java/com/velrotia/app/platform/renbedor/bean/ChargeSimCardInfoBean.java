/*
 * Holds the SIM card network details for one charging host at a station: card numbers, data-flow
 * usage, package, network type, status and dates. Every field goes through plain setters and
 * getters with no conversion or checks.
 */
package com.velrotia.app.platform.renbedor.bean;

/**
 * 站点配置的网络信息
 */
public class ChargeSimCardInfoBean {
    /**
     * 手机号
     */
    private String msisdn;

    /**
     * 流量信息
     */
    private String leftFlow;

    /**
     * Like leftFlow, this is kept as text, so any arithmetic on usage needs parsing by the caller.
     */
    private String usedFlow;
    /**
     * 过期时间
     */
    private String expirationDate;
    /**
     * 站点名称
     */
    private String stationName;


    /**
     * 充电桩名称
     */
    private String hostName;

    /**
     * 充电桩sn
     */
    private String hostSn;

    /**
     * 物联网卡号iccid
     */
    private String iccid;

    /**
     * 流量卡状态
     */

    private int simStatus;
    /**
     * 物联网卡套餐名称
     */

    private String packageName;
    /**
     * 网络类型
     */
    private String wirelessName;
    /**
     * 激活日期
     */
    private String activationDate;
    /**
     * 流量更新时间
     */
    private long updateTime;

    /**
     * Activation and expiration dates are strings returned exactly as set; no date parsing or
     * format check happens here.
     */
    public String getActivationDate() {
        return activationDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostSn() {
        return hostSn;
    }

    public String getIccid() {
        return iccid;
    }

    public String getLeftFlow() {
        return leftFlow;
    }

    /**
     * String fields read null until their setter runs.
     */
    public String getMsisdn() {
        return msisdn;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * A raw int status code that stays 0 until setSimStatus is called; this class defines no
     * meanings for its values.
     */
    public int getSimStatus() {
        return simStatus;
    }

    public String getStationName() {
        return stationName;
    }

    /**
     * Returns the long given to setUpdateTime, or 0 before that, with no unit conversion.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public String getUsedFlow() {
        return usedFlow;
    }

    public String getWirelessName() {
        return wirelessName;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostSn(String hostSn) {
        this.hostSn = hostSn;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setLeftFlow(String leftFlow) {
        this.leftFlow = leftFlow;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSimStatus(int simStatus) {
        this.simStatus = simStatus;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsedFlow(String usedFlow) {
        this.usedFlow = usedFlow;
    }

    public void setWirelessName(String wirelessName) {
        this.wirelessName = wirelessName;
    }
}
