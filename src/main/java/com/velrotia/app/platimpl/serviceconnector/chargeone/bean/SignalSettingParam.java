package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

import java.util.Map;

/**
 * Sets signals of one device: its dn id and the id/value pairs.
 */
public class SignalSettingParam {
    private long dnId;

    /**
     * Raw Map array: the key and value types are not checked at compile time. The array is stored
     * and returned as given, not copied.
     */
    private Map[] values;

    public SignalSettingParam() {
    }

    public SignalSettingParam(long dnId, Map[] values) {
        this.dnId = dnId;
        this.values = values;
    }

    public long getDnId() {
        return dnId;
    }

    public void setDnId(long dnId) {
        this.dnId = dnId;
    }

    public Map[] getValues() {
        return values;
    }

    public void setValues(Map[] values) {
        this.values = values;
    }
}
