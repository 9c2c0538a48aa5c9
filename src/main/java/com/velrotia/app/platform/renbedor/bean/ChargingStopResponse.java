/*
 * Charge-stop reply: the gun, order and serial numbers can only be read through this class, while
 * stopResult can only be written, through its setter.
 */
package com.velrotia.app.platform.renbedor.bean;

public class ChargingStopResponse {
    private int chargeGunNumber;
    private String orderNumber;
    private String serialNumber;
    private String stopResult;

    public int getChargeGunNumber() {
        return chargeGunNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setStopResult(String stopResult) {
        this.stopResult = stopResult;
    }
}
