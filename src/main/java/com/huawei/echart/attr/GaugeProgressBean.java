/*
 * Holds the progress bar settings of a gauge chart as a bean Jackson writes to JSON: round cap,
 * clip, overlap, show, width and a nested CommonItemStyleBean. The flags use nullable Boolean, so
 * an unset flag is null and is left out under NON_DEFAULT rather than written as false.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonItemStyleBean;

/***
 * @Description EChart GaugeProgressBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class GaugeProgressBean {
    private Boolean roundCap;
    private Boolean clip;
    private Boolean overlap;
    /**
     * NaN marks an unset width. A width of 0 differs from it and is written.
     */
    private float width = Float.NaN;
    private Boolean show;
    private CommonItemStyleBean itemStyle;

    public Boolean getClip() {
        return clip;
    }

    public CommonItemStyleBean getItemStyle() {
        return itemStyle;
    }

    public Boolean getOverlap() {
        return overlap;
    }

    public Boolean getRoundCap() {
        return roundCap;
    }

    public Boolean getShow() {
        return show;
    }

    public float getWidth() {
        return width;
    }

    public void setClip(Boolean clip) {
        this.clip = clip;
    }

    public void setItemStyle(CommonItemStyleBean itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setOverlap(Boolean overlap) {
        this.overlap = overlap;
    }

    public void setRoundCap(Boolean roundCap) {
        this.roundCap = roundCap;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
