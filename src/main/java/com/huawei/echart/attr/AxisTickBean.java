/*
 * Adds three tick settings, for inside placement, interval and alignment with labels, to those of
 * CommonAxisTickBean, as a bean Jackson writes to JSON. All three start as null, so under the
 * class NON_DEFAULT rule none is written until a setter gives it a value.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonAxisTickBean;

/***
 * @Description EChart AxisTickBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class AxisTickBean extends CommonAxisTickBean {
    private Boolean inside;
    private String interval;
    private Boolean alignWithLabel;

    public Boolean getAlignWithLabel() {
        return alignWithLabel;
    }

    public Boolean getInside() {
        return inside;
    }

    public String getInterval() {
        return interval;
    }

    public void setAlignWithLabel(Boolean alignWithLabel) {
        this.alignWithLabel = alignWithLabel;
    }

    public void setInside(Boolean inside) {
        this.inside = inside;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
}
