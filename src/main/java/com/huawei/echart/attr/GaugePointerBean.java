/*
 * Holds the pointer settings of a gauge chart as a bean Jackson writes to JSON: icon, width,
 * length, offset, a nested item style and show and showAbove flags. Values are stored as given.
 * Width starts at NaN and the other fields start at null, and under NON_DEFAULT anything left at
 * its starting value is not written.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonItemStyleBean;

/***
 * @Description EChart GaugePointer
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class GaugePointerBean {
    private Boolean show;
    private String icon;
    /**
     * NaN marks an unset width. Length, by contrast, is a string, and it is written as given.
     */
    private float width = Float.NaN;
    private String length;
    private Boolean keepAspect;
    /**
     * Unlike the arrays in the axis beans, this array is stored and returned without a copy, so a
     * caller that changes it afterwards also changes what the bean holds.
     */
    private float[] offsetCenter;
    private CommonItemStyleBean itemStyle;
    private Boolean showAbove;

    public String getIcon() {
        return icon;
    }

    public CommonItemStyleBean getItemStyle() {
        return itemStyle;
    }

    public Boolean getKeepAspect() {
        return keepAspect;
    }

    public String getLength() {
        return length;
    }

    public float[] getOffsetCenter() {
        return offsetCenter;
    }

    public Boolean getShow() {
        return show;
    }

    public Boolean getShowAbove() {
        return showAbove;
    }

    public float getWidth() {
        return width;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItemStyle(CommonItemStyleBean itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setKeepAspect(Boolean keepAspect) {
        this.keepAspect = keepAspect;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setOffsetCenter(float[] offsetCenter) {
        this.offsetCenter = offsetCenter;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setShowAbove(Boolean showAbove) {
        this.showAbove = showAbove;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
