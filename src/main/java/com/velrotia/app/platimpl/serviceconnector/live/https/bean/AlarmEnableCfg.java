/*
 * Serializable holder that pairs an alarm id with a device id, a device name and an on/off flag.
 * It has no logic: the setters accept any value, null ids included, and the getters return them
 * unchanged.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import java.io.Serializable;

/**
 * Whether one alarm is enabled on one device.
 */
public class AlarmEnableCfg implements Serializable {
    /**
     * Fixed serialVersionUID; Java serialization compares it when an instance is read back, so
     * keep it unless the stored form is meant to become incompatible.
     */
    private static final long serialVersionUID = 1L;

    private String alarmId;

    private String devId;

    private String devName;

    private boolean enable;

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
