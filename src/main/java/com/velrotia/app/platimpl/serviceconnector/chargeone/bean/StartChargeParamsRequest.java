package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Starts charging on one gun of a pile; the account id is sent only when the start is prepared.
 */
@Getter
@Setter
public class StartChargeParamsRequest {
    private long dnId;

    private int gunNumber;

    private String accountId;
}
