package com.velrotia.app.platimpl.serviceconnector.bean;

import java.util.Locale;

/**
 * 信号正则校验信息: one entry of the regInfo json assets, keyed by device type id, signal id and an
 * optional suffix.
 */
public class SigRegInfo {
    private String typeId;

    private String sigId;

    private String suffix;

    private int minLen;

    private int maxLen;

    /**
     * A format taking the minimum and the maximum length, e.g. "^[A-Za-z0-9]{%d,%d}$".
     */
    private String regExp;

    /**
     * 1: decimal count note, 0: max length note, -1: regDescription names a string resource.
     */
    private int regDesType;

    private String regDescription;

    private boolean password;

    public String getTypeId() {
        return typeId;
    }

    public String getSigId() {
        return sigId;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getMinLen() {
        return minLen;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public void setMinLen(int minLen) {
        this.minLen = minLen;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    /**
     * The expression with the given length bounds filled in.
     */
    public String getRegExp(int min, int max) {
        return regExp == null ? "" : String.format(Locale.ROOT, regExp, min, max);
    }

    public int getRegDesType() {
        return regDesType;
    }

    public String getRegDescription() {
        return regDescription;
    }

    public boolean isPassword() {
        return password;
    }
}
