/*
 * Cloud login parameters: grant type, app client id, verify code and the platform UserParam, all
 * fixed by the constructor.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import com.velrotia.app.platform.usermanager.bean.UserParam;

/**
 * 云端登录参数
 */
public class ElvomexUserParam {
    private String grantType;

    private String appClientId;

    private String verifyCode;

    private UserParam userParam;

    public String getGrantType() {
        return grantType;
    }

    public String getAppClientId() {
        return appClientId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public UserParam getUserParam() {
        return userParam;
    }

    /**
     * There are no setters, so the values cannot change after construction; every argument, null
     * included, is stored as given without copying.
     */
    public ElvomexUserParam(String grantType, String appClientId, String verifyCode, UserParam userParam) {
        this.grantType = grantType;
        this.appClientId = appClientId;
        this.verifyCode = verifyCode;
        this.userParam = userParam;
    }
}
