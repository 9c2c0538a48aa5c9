/*
 * Carries the inputs and outcome of a password change: a user name, the old, new, confirmed and
 * login passwords, a change type, a client id and an integer result, each behind a plain getter
 * and setter. Three public string flags are declared beside these fields, but nothing in the class
 * ties them to changePwdType.
 */
package com.velrotia.app.platform.usermanager.bean;

public class ChangePwdBean {
    public static final String FLAG_CHANGE_PVALUE = "modify_password";
    public static final String FLAG_CHANGE_FORCE_MODIFY_USER_PVALUE = "modify_force_user_password";

    public static final String FLAG_CHANGE_WIFI_PVALUE = "modify_wifi_password";

    private String appClientId;
    /**
     * Fields without a modifier are package-private, so classes in this package can read or write
     * them without the setters; only appClientId is private.
     */
    String userName;
    /**
     * Stays 0 until setResult is called.
     */
    int result;
    String oldPwd;
    String newPwd;
    String confirmPwd;
    String loginPwd;
    String changePwdType;

    public String getAppClientId() {
        return appClientId;
    }

    public String getChangePwdType() {
        return changePwdType;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public int getResult() {
        return result;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppClientId(String appClientId) {
        this.appClientId = appClientId;
    }

    public void setChangePwdType(String changePwdType) {
        this.changePwdType = changePwdType;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints only a masked user name and the change type; the result, the client id and every
        // password string are left out.
        return "ChangePwdBean{" +
                "userName='" + "***" + '\'' +
                ", changePwdType=" + changePwdType +
                '}';
    }
}
