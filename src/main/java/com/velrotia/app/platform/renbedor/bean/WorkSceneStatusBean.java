/*
 * Carries one integer use status, set through its setter and read by Jackson straight from the
 * field.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class WorkSceneStatusBean {
    private int useStatus;

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }
}
