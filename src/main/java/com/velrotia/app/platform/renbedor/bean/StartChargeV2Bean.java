package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class StartChargeV2Bean {
    private String accountId;
    private String billingMode;
    private List<StartChargeV2Bean.ChargeLimitMode> chargeLimitModes;
    private String chargeSerial;
    private Integer cmdVersion;
    private String deviceSn;
    private int gunNumber;
    private String orderSerial;
    private String startMode;
    private int startReason;
    private String startResult;
    private Integer accountIdLen;
    private Integer chargeSerialLen;
    private Integer deviceSnLen;
    private Integer orderSerialLen;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBillingMode() {
        return billingMode;
    }

    public List<StartChargeV2Bean.ChargeLimitMode> getChargeLimitModes() {
        return chargeLimitModes;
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

    public String getStartMode() {
        return startMode;
    }

    public int getStartReason() {
        return startReason;
    }

    public void setStartReason(int startReason) {
        this.startReason = startReason;
    }

    public String getStartResult() {
        return startResult;
    }

    public void setAccountIdLen(Integer accountIdLen) {
        this.accountIdLen = accountIdLen;
    }

    public void setChargeSerialLen(Integer chargeSerialLen) {
        this.chargeSerialLen = chargeSerialLen;
    }

    public void setDeviceSnLen(Integer deviceSnLen) {
        this.deviceSnLen = deviceSnLen;
    }

    public void setOrderSerialLen(Integer orderSerialLen) {
        this.orderSerialLen = orderSerialLen;
    }

    public static class ChargeLimitMode {
    }
}
