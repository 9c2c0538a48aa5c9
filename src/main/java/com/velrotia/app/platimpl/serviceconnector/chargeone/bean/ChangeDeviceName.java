package com.velrotia.app.platimpl.serviceconnector.chargeone.bean;

/**
 * One signal value of a device name change: the signal id and the new name.
 */
public class ChangeDeviceName {
    private String id;

    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
