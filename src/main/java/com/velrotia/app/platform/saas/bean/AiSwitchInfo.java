/*
 * Holds a success flag and an untyped message list, both set through setters and exposed to
 * Jackson through field visibility.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AiSwitchInfo {
    private List<Object> message;
    private boolean success;

    public void setMessage(List<Object> message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
