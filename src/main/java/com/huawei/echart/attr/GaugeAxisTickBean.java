/*
 * Adds split number and distance to the tick settings of CommonAxisTickBean for gauge charts, as a
 * bean Jackson writes to JSON.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonAxisTickBean;

/***
 * @Description EChart GaugeAxisTick
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class GaugeAxisTickBean extends CommonAxisTickBean {
    /**
     * The split number is a float rather than an int, so it can start at NaN, the unset marker
     * that NON_DEFAULT leaves out.
     */
    private float splitNumber = Float.NaN;
    private float distance = Float.NaN;

    public float getDistance() {
        return distance;
    }

    public float getSplitNumber() {
        return splitNumber;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setSplitNumber(float splitNumber) {
        this.splitNumber = splitNumber;
    }
}
