/*
 * A mutable bean for the login form's user name, password and verification code, each null until
 * the form or the code sets it.
 */
package com.velrotia.app.base.bean;

/**
 * What the login form binds two-way: user name, password and verification code.
 */
public class LoginDataBindingBean {
    private String userName;
    /**
     * The password is kept in this field as plain String text.
     */
    private String secretCode;
    private String verifyCode;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSecretCode() {
        return secretCode;
    }

    public void setSecretCode(String secretCode) {
        this.secretCode = secretCode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
