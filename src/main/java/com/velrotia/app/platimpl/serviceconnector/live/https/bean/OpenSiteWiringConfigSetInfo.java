package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import java.io.Serializable;

/**
 * One entry of the wiring configuration sent to the live device: a device, one of its signals and
 * the value to set.
 */
public class OpenSiteWiringConfigSetInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int equipId;

    private int sigId;

    private int sigValue;

    public int getEquipId() {
        return equipId;
    }

    public void setEquipId(int equipId) {
        this.equipId = equipId;
    }

    public int getSigId() {
        return sigId;
    }

    public void setSigId(int sigId) {
        this.sigId = sigId;
    }

    public int getSigValue() {
        return sigValue;
    }

    public void setSigValue(int sigValue) {
        this.sigValue = sigValue;
    }
}
