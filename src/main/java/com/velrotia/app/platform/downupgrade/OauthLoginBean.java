/*
 * Read-only token pair parsed from JSON. With field visibility ANY, Jackson fills the access and
 * refresh tokens directly because there are no setters.
 */
package com.velrotia.app.platform.downupgrade;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class OauthLoginBean {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
