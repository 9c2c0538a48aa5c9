package com.velrotia.app.platform.downupgrade;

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
