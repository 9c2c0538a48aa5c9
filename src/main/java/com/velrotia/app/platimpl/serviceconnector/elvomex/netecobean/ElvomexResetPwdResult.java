/*
 * Password reset outcome: a success flag, a code string and an exception id. It is read-only, and
 * each field defaults to false or null.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 重置密码结果
 */
public class ElvomexResetPwdResult {
    private boolean success;

    private String restCode;

    private String exceptionId;

    public boolean isSuccess() {
        return success;
    }

    public String getRestCode() {
        return restCode;
    }

    public String getExceptionId() {
        return exceptionId;
    }
}
