package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One device's signal query: its dn id, the signal ids (none: all) and whether the answer is
 * verbose.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SignalRequestParam {
    private long dnId;

    private int[] signalIds;

    private boolean verbose;
}
