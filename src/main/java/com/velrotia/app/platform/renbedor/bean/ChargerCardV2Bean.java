/*
 * Card synchronization data for one device: a card ability code, a list of ChargerCardBean entries
 * with a separate card count, a command version, the device serial with its length, an operation
 * number, a signalCardParamsLen value, a sync result and a data length. Each field is a plain
 * accessor with no checks.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class ChargerCardV2Bean {
    private int cardAbility;
    /**
     * cardList and cardNumber are set separately; storing a list of 2 cards leaves cardNumber at
     * its prior value, 0 if never set.
     */
    private List<ChargerCardBean> cardList;
    private int cardNumber;
    private int cmdVersion;
    private String deviceSn;
    private int operationNumber;
    private int signalCardParamsLen;
    private int syncResult;
    /**
     * Stored as given and not computed from the other fields.
     */
    private int dataLen;
    /**
     * A boxed Integer, so unlike the int fields it is null until set, and unboxing it to int
     * before then throws NullPointerException.
     */
    private Integer deviceSnLen;

    public int getCardAbility() {
        return cardAbility;
    }

    public void setCardAbility(int cardAbility) {
        this.cardAbility = cardAbility;
    }

    public List<ChargerCardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<ChargerCardBean> cardList) {
        this.cardList = cardList;
    }

    public int getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(int cardNumber) {
        this.cardNumber = cardNumber;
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

    public int getOperationNumber() {
        return operationNumber;
    }

    public void setOperationNumber(int operationNumber) {
        this.operationNumber = operationNumber;
    }

    public int getSignalCardParamsLen() {
        return signalCardParamsLen;
    }

    public void setSignalCardParamsLen(int signalCardParamsLen) {
        this.signalCardParamsLen = signalCardParamsLen;
    }

    public int getSyncResult() {
        return syncResult;
    }

    public void setSyncResult(int syncResult) {
        this.syncResult = syncResult;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public void setDeviceSnLen(Integer deviceSnLen) {
        this.deviceSnLen = deviceSnLen;
    }
}
