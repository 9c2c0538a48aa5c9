/*
 * Reports whether access is authorized. Jackson fills the field directly, and it stays false when
 * the value is absent.
 */
package com.velrotia.app.platform.cloud.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class PrivateStatusBean {
    private boolean authorized;

    public boolean isAuthorized() {
        return authorized;
    }
}
