/*
 * Carries the outcome of stopping a charge on one gun of a device: the account, charge and order
 * serials, the device serial, the gun number, the command version and the stop result. It also
 * stores length values for several of those strings. Each main field has a plain getter and
 * setter, but the length fields have setters only, so nothing in this class reads them back.
 */
package com.velrotia.app.platform.renbedor.bean;

public class StopChargeV2Bean {
    private String accountId;
    private String chargeSerial;
    /**
     * Boxed Integer, so it stays null until it is set, unlike the primitive gunNumber, which reads
     * as 0 on a fresh bean.
     */
    private Integer cmdVersion;
    private String deviceSn;
    private int gunNumber;
    private String orderSerial;
    private String stopResult;
    /**
     * The five length fields are write-only here, and nothing in this class compares them with the
     * strings beside them.
     */
    private Integer accountIdLen;
    private Integer chargeSerialLen;
    private Integer dateLen;
    private Integer deviceSnLen;
    private Integer orderSerialLen;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getChargeSerial() {
        return chargeSerial;
    }

    public void setChargeSerial(String chargeSerial) {
        this.chargeSerial = chargeSerial;
    }

    public Integer getCmdVersion() {
        return cmdVersion;
    }

    public void setCmdVersion(Integer cmdVersion) {
        this.cmdVersion = cmdVersion;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getGunNumber() {
        return gunNumber;
    }

    public void setGunNumber(int gunNumber) {
        this.gunNumber = gunNumber;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getStopResult() {
        return stopResult;
    }

    public void setStopResult(String stopResult) {
        this.stopResult = stopResult;
    }

    public void setAccountIdLen(Integer accountIdLen) {
        this.accountIdLen = accountIdLen;
    }

    public void setChargeSerialLen(Integer chargeSerialLen) {
        this.chargeSerialLen = chargeSerialLen;
    }

    public void setDateLen(Integer dateLen) {
        this.dateLen = dateLen;
    }

    public void setDeviceSnLen(Integer deviceSnLen) {
        this.deviceSnLen = deviceSnLen;
    }

    public void setOrderSerialLen(Integer orderSerialLen) {
        this.orderSerialLen = orderSerialLen;
    }
}
