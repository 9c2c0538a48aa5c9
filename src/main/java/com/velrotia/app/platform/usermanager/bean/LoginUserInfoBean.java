/*
 * Holds the latest login time as a long, with a getter and a setter.
 */
package com.velrotia.app.platform.usermanager.bean;

public class LoginUserInfoBean {
    private long latestLoginTime;

    public long getLatestLoginTime() {
        return latestLoginTime;
    }

    public void setLatestLoginTime(long latestLoginTime) {
        this.latestLoginTime = latestLoginTime;
    }
}
