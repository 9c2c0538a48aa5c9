/*
 * Serializable holder for one alarm's level setting, with the device type held alongside. Every
 * value is kept as the text the device reports. Nothing is parsed or checked, so level, relay id
 * and start delay are not turned into numbers here, and any of them may be null until set.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import java.io.Serializable;

/**
 * One alarm's level setting as the live device reports it: id~name~level~relayId~startDelay.
 */
public class AlarmLevelCfg implements Serializable {
    /**
     * Fixed serialVersionUID, compared by Java serialization when an instance is read back.
     */
    private static final long serialVersionUID = 1L;

    private String devType;

    private String id;

    private String name;

    /**
     * Text such as "2", not an int, so any numeric checks happen outside this class.
     */
    private String level;

    private String relayId;

    private String startDelay;

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRelayId() {
        return relayId;
    }

    public void setRelayId(String relayId) {
        this.relayId = relayId;
    }

    public String getStartDelay() {
        return startDelay;
    }

    public void setStartDelay(String startDelay) {
        this.startDelay = startDelay;
    }
}
