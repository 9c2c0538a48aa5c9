/*
 * Two-factor authentication reply: an int return code and a remaining count, both 0 by default.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 二次认证结果
 */
public class ElvomexTwoFactorAuthResult {
    private int retCode;

    private int remainderCount;

    public int getRetCode() {
        return retCode;
    }

    public int getRemainderCount() {
        return remainderCount;
    }
}
