/*
 * Read-only auth result parsed from JSON. Jackson sets the access and refresh tokens, an exception
 * id and roaRand directly on the fields, which have getters only.
 */
package com.velrotia.app.platform.galroren.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class EnergyAuthBean {
    private String accessToken;
    private String exceptionId;
    private String refreshToken;
    private String roaRand;

    public String getAccessToken() {
        return accessToken;
    }

    public String getExceptionId() {
        return exceptionId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRoaRand() {
        return roaRand;
    }
}
