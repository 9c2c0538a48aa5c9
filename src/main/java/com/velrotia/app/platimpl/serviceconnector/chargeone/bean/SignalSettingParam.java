package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Sets signals of one device: its dn id and the id/value pairs.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SignalSettingParam {
    private long dnId;

    private Map[] values;
}
