/*
 * One allowed range of a device parameter. Both bounds are strings with getters only and start
 * null.
 */
package com.velrotia.app.platform.cloud.bean;

public class DeviceParamRangesRespBean {
    private String maxValue;
    private String minValue;

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }
}
