/*
 * Describes one capability by integer id, with a byte parameter array and an isSupport flag meant
 * to hold RESULT_SUPPORTED or RESULT_UNSUPPORTED.
 */
package com.velrotia.app.platform.monitormanager.bean;

import java.util.Arrays;

/**
 * bin交互能力
 *
 */
public class BinCapability {
    // 支持
    public static final int RESULT_SUPPORTED = 1;

    // 不支持
    public static final int RESULT_UNSUPPORTED = 0;

    private int id;
    /**
     * Starts as an empty array rather than null, so objects made by the first two constructors
     * print "[]". The setter and the three-argument constructor can still store null.
     */
    private byte[] params = new byte[]{};
    /**
     * The first two constructors leave this at 0, which equals RESULT_UNSUPPORTED.
     */
    private int isSupport;

    public BinCapability() {
    }

    public BinCapability(int id) {
        this.id = id;
    }

    public BinCapability(int id, byte[] params, int isSupport) {
        this.id = id;
        // Stores the caller's array reference itself, so later changes to that array show through
        // getParams.
        this.params = params;
        this.isSupport = isSupport;
    }

    public int getId() {
        return id;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public byte[] getParams() {
        return params;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public void setParams(byte[] params) {
        this.params = params;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BinCapability{");
        sb.append("id=").append(id);
        sb.append(", params=").append(Arrays.toString(params));
        sb.append(", isSupport=").append(isSupport);
        sb.append('}');
        return sb.toString();
    }
}
