/*
 * Mutable holder for one check result: a flag named isSunshine, a device type id and a bound flag,
 * with a toString printing all three.
 */
package com.velrotia.app.platform.cloud.bean;

import androidx.annotation.NonNull;

/**
 * 阳光配置检查结果
 *
 */
public class SunshineResult {
    private boolean isSunshine;
    private int devTypeId;
    private boolean isBound;

    public int getDevTypeId() {
        return devTypeId;
    }

    public boolean isBound() {
        return isBound;
    }

    public boolean isSunshine() {
        return isSunshine;
    }

    /**
     * Bean-style naming: setBound and isBound both act on the isBound field, as setSunshine and
     * isSunshine do on isSunshine.
     */
    public void setBound(boolean bound) {
        isBound = bound;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    public void setSunshine(boolean sunshine) {
        isSunshine = sunshine;
    }

    @Override
    @NonNull
    public String toString() {
        return "SunshineResult{" + "isSunshine=" + isSunshine + ", devTypeId=" + devTypeId + ", isBound=" + isBound
            + '}';
    }
}
