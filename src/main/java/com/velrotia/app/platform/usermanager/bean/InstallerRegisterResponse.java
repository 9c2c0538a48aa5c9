/*
 * Installer registration reply with an integer code and a message. It has setters only, and
 * Jackson writes out the private fields directly.
 */
package com.velrotia.app.platform.usermanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class InstallerRegisterResponse {
    private int code;
    private String msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
