/*
 * Request body that confirms a charging authorisation for one gun. Every numeric field is a
 * primitive that reads 0 until set, so an unset gun number or auth type cannot be told apart from
 * an explicit 0.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

/**
 * Confirms a charging authorisation of one gun of a pile for the logged-in account.
 */
public class ConfirmAuthRequest {
    private long dnId;

    private int gunNumber;

    private int authType;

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

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
