/*
 * Holds one code string; JsonAutoDetect lets Jackson set the private field without a setter.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class DeviceSnInfoBean {
    private String code;

    public String getCode() {
        return code;
    }
}
