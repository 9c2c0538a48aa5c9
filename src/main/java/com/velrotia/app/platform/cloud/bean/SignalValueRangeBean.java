/*
 * Pairs a display text for a signal's allowed range with a collection of minimum and maximum
 * ranges. Both have getters only and start null.
 */
package com.velrotia.app.platform.cloud.bean;

import java.util.Collection;

public class SignalValueRangeBean {
    private String displayRange;
    private Collection<DeviceParamRangesRespBean> ranges;

    public String getDisplayRange() {
        return displayRange;
    }

    public Collection<DeviceParamRangesRespBean> getRanges() {
        return ranges;
    }
}
