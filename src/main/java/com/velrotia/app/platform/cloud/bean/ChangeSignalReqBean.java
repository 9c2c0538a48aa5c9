/*
 * Request payload for changing one signal: its id and the new value, both as text. Neither field
 * has a setter.
 */
package com.velrotia.app.platform.cloud.bean;

public class ChangeSignalReqBean {

    private String id;
    private String value;

    public ChangeSignalReqBean() {
    }

    public ChangeSignalReqBean(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
