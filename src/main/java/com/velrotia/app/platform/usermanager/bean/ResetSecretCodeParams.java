/*
 * Secret-code reset request holding a user id, a uuid and a value, with getters only.
 */
package com.velrotia.app.platform.usermanager.bean;

public class ResetSecretCodeParams {
    private String userId;
    private String uuid;
    private String value;

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getValue() {
        return value;
    }
}
