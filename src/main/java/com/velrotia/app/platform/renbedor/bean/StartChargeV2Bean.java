/*
 * Carries the parameters and outcome of a charge start for one gun: account, order and charge
 * identifiers, the device serial, billing and start modes, a start reason and result, a command
 * version and a list of charge limit modes. Values are stored as given and none is derived from
 * another. Primitive fields read as 0 and the rest as null until set.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class StartChargeV2Bean {
    private String accountId;
    private String billingMode;
    /**
     * The limit list can only be read here, and the getter returns the stored list itself, so
     * changes made through it alter this bean.
     */
    private List<StartChargeV2Bean.ChargeLimitMode> chargeLimitModes;
    private String chargeSerial;
    private int cmdVersion;
    private String deviceSn;
    private int gunNumber;
    private String orderSerial;
    private String startMode;
    private int startReason;
    private int startResult;
    /**
     * Each Integer length field is separate from its string; for an orderSerial of 12 characters,
     * orderSerialLen stays null until its own setter runs.
     */
    private Integer accountIdLen;
    private Integer chargeSerialLen;
    /**
     * chargeStartTime is a long with no unit fixed here.
     */
    private long chargeStartTime;
    /**
     * dataLen is an int set on its own and is not computed from the other fields.
     */
    private int dataLen;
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

    public int getCmdVersion() {
        return cmdVersion;
    }

    public void setCmdVersion(int cmdVersion) {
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

    public String getStartMode() {
        return startMode;
    }

    public int getStartReason() {
        return startReason;
    }

    public void setStartReason(int startReason) {
        this.startReason = startReason;
    }

    public int getStartResult() {
        return startResult;
    }

    public void setStartResult(int startResult) {
        this.startResult = startResult;
    }

    public void setAccountIdLen(Integer accountIdLen) {
        this.accountIdLen = accountIdLen;
    }

    public void setChargeSerialLen(Integer chargeSerialLen) {
        this.chargeSerialLen = chargeSerialLen;
    }

    public void setChargeStartTime(long chargeStartTime) {
        this.chargeStartTime = chargeStartTime;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public void setDeviceSnLen(Integer deviceSnLen) {
        this.deviceSnLen = deviceSnLen;
    }

    public void setOrderSerialLen(Integer orderSerialLen) {
        this.orderSerialLen = orderSerialLen;
    }

    /**
     * One charge limit: an int limitMode plus the limit value as both an integer string and a
     * float string, with its length also held as a string. Nothing here chooses which value
     * applies or checks the length.
     */
    public static class ChargeLimitMode {
        private String floatLimitValue;
        private String intLimitValue;
        private int limitMode;
        private String limitValueLen;

        public String getFloatLimitValue() {
            return floatLimitValue;
        }

        public String getIntLimitValue() {
            return intLimitValue;
        }

        public int getLimitMode() {
            return limitMode;
        }

        public String getLimitValueLen() {
            return limitValueLen;
        }
    }
}
