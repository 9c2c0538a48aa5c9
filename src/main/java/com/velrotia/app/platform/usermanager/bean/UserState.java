/*
 * Holds a user's connection state as one of the string constants below, together with an integer
 * valid-time length; it is a plain holder with no logic.
 */
package com.velrotia.app.platform.usermanager.bean;

/**
 * UserState
 *
 */
public class UserState {
    public static final String OFFLINE = "offline";
    public static final String ONLINE = "online";
    /**
     * The string value is spelled "abnomal", matching the state text documented on the state
     * field.
     */
    public static final String ABNORMAL = "abnomal";
    public static final String RECOVER = "recover";
    public static final String UNKNOWN = "unknown";

    /**
     * Status:
     * offline: offline
     * online: online
     * abnomal: abnomal
     * recover: recover
     */
    private String state;
    /**
     * Stays 0 unless it is set.
     */
    private int validTimeLen;

    public String getState() {
        return state;
    }

    public int getValidTimeLen() {
        return validTimeLen;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setValidTimeLen(int validTimeLen) {
        this.validTimeLen = validTimeLen;
    }

    @Override
    public String toString() {
        // A state that was never set prints as "null".
        return "UserState{" + "state='" + state + '\'' + ", validTimeLen=" + validTimeLen + '}';
    }
}
