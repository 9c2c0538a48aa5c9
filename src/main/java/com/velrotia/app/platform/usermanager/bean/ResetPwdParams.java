/*
 * Password-reset request with a client id, a password, a verification code and a string map of
 * other parameters. All four have getters only in this class.
 */
package com.velrotia.app.platform.usermanager.bean;

import java.util.Map;

public class ResetPwdParams {
    private String appClientId;
    private Map<String, String> otherParams;
    private String password;
    private String verifyCode;

    public String getAppClientId() {
        return appClientId;
    }

    public Map<String, String> getOtherParams() {
        return otherParams;
    }

    public String getPassword() {
        return password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
