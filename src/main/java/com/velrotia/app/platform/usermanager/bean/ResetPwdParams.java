package com.velrotia.app.platform.usermanager.bean;

public class ResetPwdParams {
    private String appClientId;
    private String otherParams;
    private String password;
    private String verifyCode;

    public String getAppClientId() {
        return appClientId;
    }

    public String getOtherParams() {
        return otherParams;
    }

    public String getPassword() {
        return password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
