package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * The charger cloud's charging plans of a pile (ChargeMode), and whether the pile takes a maximum
 * charging power per plan.
 */
@Getter
@Setter
public class ChargingPlanResponse extends ChargeMode {
    private boolean supportMaxPower;
}
