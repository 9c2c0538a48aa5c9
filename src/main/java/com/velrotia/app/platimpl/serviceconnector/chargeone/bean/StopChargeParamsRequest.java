/*
 * Request body that names a pile and one of its guns. Both fields read 0 until set.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

/**
 * Stops charging on one gun of a pile.
 */
public class StopChargeParamsRequest {
    private long dnId;

    private int gunNumber;

    public long getDnId() {
        return dnId;
    }

    public void setDnId(long dnId) {
        this.dnId = dnId;
    }

    public int getGunNumber() {
        return gunNumber;
    }

    public void setGunNumber(int gunNumber) {
        this.gunNumber = gunNumber;
    }
}
