package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

/**
 * Starts charging on one gun of a pile; the account id is sent only when the start is prepared.
 */
public class StartChargeParamsRequest {
    private long dnId;

    private int gunNumber;

    private String accountId;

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

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
