/*
 * Adds a distance setting for gauge charts to the axis label settings of AxisLabelBean.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

/***
 * @Description EChart GaugeAxisLabelBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class GaugeAxisLabelBean extends AxisLabelBean {
    /**
     * NaN marks an unset distance, so NON_DEFAULT leaves it out until it is set.
     */
    private float distance = Float.NaN;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
