/*
 * Groups the split-area settings of an axis, namely a show flag, an interval held as a string and
 * a nested AreaStyleBean for the fill, as a bean Jackson writes to JSON.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

/***
 * @Description EChart AxisSplitAreaBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class AxisSplitAreaBean {
    /**
     * This is a nested bean. While it is null, NON_DEFAULT leaves the whole area style out.
     */
    private AreaStyleBean areaStyle;
    /**
     * The interval is held as a string, so it passes through without numeric conversion.
     */
    private String interval;
    private Boolean show;

    public AreaStyleBean getAreaStyle() {
        return areaStyle;
    }

    public String getInterval() {
        return interval;
    }

    public Boolean getShow() {
        return show;
    }

    public void setAreaStyle(AreaStyleBean areaStyle) {
        this.areaStyle = areaStyle;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }
}
