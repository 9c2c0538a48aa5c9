/*
 * Generic reply with a success flag, an error message and the payload as one string. The success
 * flag is false until set.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class StationResponse {
    private String data;
    private String errMsg;
    private boolean success;

    public String getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSuccess() {
        return success;
    }
}
