/*
 * Carries an OAuth outcome (an integer code, a description, an error type and an error message),
 * all set through plain setters.
 */
package com.velrotia.app.platform.usermanager.bean;

public class OauthBean {

    /**
     * Oauth认证成功code
     */
    public static final int OAUTH_CODE_SUCCEED = 0;

    /**
     * Oauth认证失败code
     */
    public static final int OAUTH_CODE_FAILED = 1;

    /**
     * Defaults to 0, the value of OAUTH_CODE_SUCCEED, so a new instance reads as succeeded until
     * setCode is called with another code.
     */
    private int code;
    private String description;
    private int errType;
    private String errorMsg;

    public OauthBean() {
    }

    public OauthBean(String description) {
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getErrType() {
        return errType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrType(int errType) {
        this.errType = errType;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
