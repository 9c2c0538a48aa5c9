package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One signal value of a device name change: the signal id and the new name.
 */
@Getter
@Setter
public class ChangeDeviceName {
    private String id;

    private String value;
}
