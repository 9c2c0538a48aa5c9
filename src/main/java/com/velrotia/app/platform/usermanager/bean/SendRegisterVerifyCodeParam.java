/*
 * Pairs a user name with the verification-code request, which holds the identity and type, for
 * registration.
 */
package com.velrotia.app.platform.usermanager.bean;

public class SendRegisterVerifyCodeParam {
    private SendVerifyCodeParam sendVerifyCodeParam;
    private String userName;

    public SendVerifyCodeParam getSendVerifyCodeParam() {
        return sendVerifyCodeParam;
    }

    public String getUserName() {
        return userName;
    }
}
