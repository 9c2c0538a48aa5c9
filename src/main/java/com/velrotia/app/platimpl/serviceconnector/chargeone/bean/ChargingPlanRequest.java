/*
 * Request body that sets a pile's charging plans for one account. It has no logic: dnId and
 * switchOn read 0 until set, and accountId and plans read null.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import java.util.List;

/**
 * Sets a pile's charging plans for the logged-in account: the plan switch and the plans.
 */
public class ChargingPlanRequest {
    private long dnId;

    private String accountId;

    private int switchOn;

    /**
     * The list is stored as passed, not copied, so later changes to the caller's list show up
     * here.
     */
    private List<ChargeMode.Plan> plans;

    public long getDnId() {
        return dnId;
    }

    public void setDnId(long dnId) {
        this.dnId = dnId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(int switchOn) {
        this.switchOn = switchOn;
    }

    public List<ChargeMode.Plan> getPlans() {
        return plans;
    }

    public void setPlans(List<ChargeMode.Plan> plans) {
        this.plans = plans;
    }
}
