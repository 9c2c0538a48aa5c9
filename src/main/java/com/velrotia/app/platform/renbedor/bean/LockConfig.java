/*
 * Holds the fields of a binary gun-lock configuration message whose main value is the charging
 * switch flag, each marked with BinField so the binary protocol layer can place it; the getters
 * and setters only store and return values, with no checking or derivation.
 */
package com.velrotia.app.platform.renbedor.bean;

import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;

/**
 * 锁枪配置，主要用于设置充电开关标志
 */
public class LockConfig {

    /**
     * 内容长度，4字节
     */
    @BinField(order = 4, len = BinLength.LEN_FOUR, isLengthFiled = true)
    private int contentLength;

    /**
     * 配置类型
     */
    @BinField(order = 3, len = BinLength.LEN_FOUR)
    private int configType;

    /**
     * 数据长度（从byte0到数据最后一个byte的长度）
     */
    @BinField(order = 1, len = BinLength.LEN_TWO, isLengthFiled = true)
    private int dataLength;

    /**
     * 充电开关
     */
    @BinField(order = 5, len = BinLength.LEN_FOUR)
    private int chargingSwitch;

    /**
     * 充电枪编号
     */
    @BinField(order = 2, len = BinLength.LEN_TWO)
    private int chargeGunNumber;

    /**
     * The BinField order values, not declaration order, number the fields: dataLength 1,
     * chargeGunNumber 2, configType 3, contentLength 4, chargingSwitch 5; their declared widths
     * add up to 2+2+4+4+4 = 16 bytes.
     */
    public int getChargeGunNumber() {
        return chargeGunNumber;
    }

    public int getChargingSwitch() {
        return chargingSwitch;
    }

    public int getConfigType() {
        return configType;
    }

    public int getContentLength() {
        return contentLength;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setChargeGunNumber(int chargeGunNumber) {
        this.chargeGunNumber = chargeGunNumber;
    }

    public void setChargingSwitch(int chargingSwitch) {
        this.chargingSwitch = chargingSwitch;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    /**
     * contentLength and dataLength are both flagged isLengthFiled, yet these setters store any
     * value given, so nothing here keeps them consistent with the other fields.
     */
    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }
}
