/*
 * Password policy from the cloud: length bounds and minimum counts of letters, lowercase,
 * uppercase, digits and special characters.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 密码安全策略
 */
public class ElvomexSecurePolicy {
    /**
     * Every bound is an int that defaults to 0 when the reply omits it. Nothing here checks that
     * valueMinLength is at most valueMaxLength or that the minimum counts fit within the length.
     */
    private int valueMinLength;

    private int valueMaxLength;

    private int minAlphabetNum;

    private int minLowercaseNum;

    private int minUppercaseNum;

    private int minNumberNum;

    private int minSpecCharNum;

    public int getValueMinLength() {
        return valueMinLength;
    }

    public int getValueMaxLength() {
        return valueMaxLength;
    }

    public int getMinAlphabetNum() {
        return minAlphabetNum;
    }

    public int getMinLowercaseNum() {
        return minLowercaseNum;
    }

    public int getMinUppercaseNum() {
        return minUppercaseNum;
    }

    public int getMinNumberNum() {
        return minNumberNum;
    }

    public int getMinSpecCharNum() {
        return minSpecCharNum;
    }
}
