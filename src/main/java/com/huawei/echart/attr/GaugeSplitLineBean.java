/*
 * Adds length and distance to the split line settings of CommonSplitLineBean for gauge charts, as
 * a bean Jackson writes to JSON.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonSplitLineBean;

/***
 * @Description EChart GaugeSplitLine
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class GaugeSplitLineBean extends CommonSplitLineBean {
    /**
     * Both values start at NaN, the unset marker that NON_DEFAULT leaves out. Any real number,
     * including 0, is written.
     */
    private float length = Float.NaN;
    private float distance = Float.NaN;

    public float getDistance() {
        return distance;
    }

    public float getLength() {
        return length;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setLength(float length) {
        this.length = length;
    }
}
