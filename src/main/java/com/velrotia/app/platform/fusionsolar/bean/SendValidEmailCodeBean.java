/*
 * Read-only JSON result holding a code string, a user id and a success flag. Jackson fills them
 * directly through field visibility, and success stays false when the JSON omits it.
 */
package com.velrotia.app.platform.fusionsolar.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class SendValidEmailCodeBean {
    private String restCode;
    private String userId;
    private boolean success;

    public String getRestCode() {
        return restCode;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSuccess() {
        return success;
    }
}
