/*
 * Carries one verification-code request: a device id, an old value and a new value, an app client
 * id and a user name. Field visibility ANY lets Jackson read and write the private fields
 * directly. As a result, appClientId and userName, which have setters but no getters, still go
 * into the JSON.
 */
package com.velrotia.app.platform.usermanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class VerifyCodeParam {
    private String deviceId;
    private String newValue;
    private String value;
    private String appClientId;
    private String userName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setAppClientId(String appClientId) {
        this.appClientId = appClientId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
