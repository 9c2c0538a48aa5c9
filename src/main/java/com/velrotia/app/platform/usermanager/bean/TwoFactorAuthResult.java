/*
 * Two-factor result holding a remainder count that is fixed at construction; the no-argument form
 * leaves it at 0.
 */
package com.velrotia.app.platform.usermanager.bean;

public class TwoFactorAuthResult {

    private int remainderCount;

    public TwoFactorAuthResult() {
    }

    public TwoFactorAuthResult(int remainderCount) {
        this.remainderCount = remainderCount;
    }

    public int getRemainderCount() {
        return remainderCount;
    }
}
