package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * Confirms a charging authorisation of one gun of a pile for the logged-in account.
 */
@Getter
@Setter
public class ConfirmAuthRequest {
    private long dnId;

    private int gunNumber;

    private int authType;

    private String accountId;
}
