/*
 * Charge-start reply with gun, order and serial numbers; only getters exist, so unfilled fields
 * read as 0 or null.
 */
package com.velrotia.app.platform.renbedor.bean;

public class ChargingStartResponse {
    private int chargeGunNumber;
    private String orderNumber;
    private String serialNumber;

    public int getChargeGunNumber() {
        return chargeGunNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
