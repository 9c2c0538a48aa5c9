package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Sets a pile's charging plans for the logged-in account: the plan switch and the plans.
 */
@Getter
@Setter
public class ChargingPlanRequest {
    private long dnId;

    private String accountId;

    private int switchOn;

    private List<ChargeMode.Plan> plans;
}
