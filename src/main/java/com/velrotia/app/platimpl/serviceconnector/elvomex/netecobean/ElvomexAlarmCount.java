/*
 * Read-only alarm counts per severity. Each count is a primitive that reads 0 when never filled,
 * so "none" and "not reported" look the same.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 各级别告警数量
 */
public class ElvomexAlarmCount {
    private int critical;

    private int major;

    private int minor;

    private int warning;

    public int getCritical() {
        return critical;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getWarning() {
        return warning;
    }
}
