package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

/**
 * The charger cloud's charging plans of a pile (ChargeMode), and whether the pile takes a maximum
 * charging power per plan.
 */
public class ChargingPlanResponse extends ChargeMode {
    private boolean supportMaxPower;

    public boolean isSupportMaxPower() {
        return supportMaxPower;
    }

    public void setSupportMaxPower(boolean supportMaxPower) {
        this.supportMaxPower = supportMaxPower;
    }
}
