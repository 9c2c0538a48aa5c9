package com.velrotia.app.platimpl.serviceconnector.live.bean;

import java.util.HashMap;

/**
 * A device signal's own enum names, as stored for the resumption screens: the device and signal
 * ids and the enum value-to-name map ("enum" in the stored JSON).
 */
public class DevInstanceBean {
    private String devId;

    private String sigId;

    private HashMap<String, String> enumMap;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getSigId() {
        return sigId;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public HashMap<String, String> getEnum() {
        return enumMap;
    }

    public void setEnum(HashMap<String, String> enumMap) {
        this.enumMap = enumMap;
    }
}
