package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Stops charging on one gun of a pile.
 */
@Getter
@Setter
public class StopChargeParamsRequest {
    private long dnId;

    private int gunNumber;
}
