/*
 * Carries one remote string, written through its setter and serialized from the field.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AccessStatusResponseBean {
    private String remote;

    public void setRemote(String remote) {
        this.remote = remote;
    }
}
