/*
 * Serializable holder for the login result (auth code, state and cookie), filled by
 * TorreviaUtils.getLoginRes and copied into the result Intent by TorreviaActivity; fields never
 * set stay null.
 */
package com.huawei.torrevia.ui;

import java.io.Serializable;

/**
 * 登录返回的参数
 */
public class TorreviaLoginResBean implements Serializable {
    /**
     * A fixed value, so serialized forms keep matching as long as the fields stay the same.
     */
    private static final long serialVersionUID = 7414831956356375881L;
    private String authCode;
    private String state;
    private String cookie;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
