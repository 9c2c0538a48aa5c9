/*
 * Carries one enable flag. The no-argument constructor leaves it false and lets Jackson build
 * instances, while the other constructor sets the flag directly.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class LogEnableBean {

    private boolean enable;

    public LogEnableBean() {
    }

    public LogEnableBean(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
