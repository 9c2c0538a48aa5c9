/*
 * Models the binary reply that accepts or refuses a charging start for one gun and order number,
 * laid out by BinField order as length, gun number, order number and result.
 */
package com.velrotia.app.platform.renbedor.bean;

import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;

/**
 * 允许充电启动应答
 */
public class PrepareChargingStartResponse {

    /**
     * Codes for the result field: 1 means failure and 2 success; setResult stores any other int
     * unchecked.
     */
    public static final int PREPARE_CHARGING_FAILED = 1;

    public static final int PREPARE_CHARGING_SUCCESS = 2;

    /**
     * 数据长度（从byte0到数据的最后一个byte总的长度）
     * 计算公式=2（数据长度本身的长度）+2（充电枪编号）+40（ORDER_NUMBER）+4（确认结果）
     */
    @BinField(order = 1, len = BinLength.LEN_TWO)
    private int dataLength;

    /**
     * 充电枪编号
     */
    @BinField(order = 2, len = BinLength.LEN_TWO)
    private int chargeGunNumber;

    /**
     * 订单号
     */
    @BinField(order = 3, len = BinLength.LEN_40)
    private String orderNumber;

    /**
     * 结果
     * 1：失败
     * 2：成功
     */
    @BinField(order = 4, len = BinLength.LEN_FOUR)
    private int result;

    public int getChargeGunNumber() {
        return chargeGunNumber;
    }

    public int getDataLength() {
        return dataLength;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getResult() {
        return result;
    }

    public void setChargeGunNumber(int chargeGunNumber) {
        this.chargeGunNumber = chargeGunNumber;
    }

    /**
     * Not derived from the other fields; by the field's formula the value is 2+2+40+4 = 48.
     */
    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
