/*
 * Holds the settings of an axis pointer handle as a bean Jackson writes to JSON, adding size,
 * color, icon, margin and throttle to the area style fields of CommonAreaStyleBean. It does no
 * checking. Floats start at NaN, and the strings and the flag start at null, so under NON_DEFAULT
 * a setting that was never set is left out.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonAreaStyleBean;

/***
 * @Description EChart AxisPointerHandleBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class AxisPointerHandleBean extends CommonAreaStyleBean {
    /**
     * NaN marks an unset size, since a float cannot hold null. A size of 0 is a real value and is
     * written.
     */
    private float size = Float.NaN;
    private String color;
    private Boolean show;
    private String icon;
    private float margin = Float.NaN;
    private float throttle = Float.NaN;


    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public float getMargin() {
        return margin;
    }

    public float getSize() {
        return size;
    }

    public float getThrottle() {
        return throttle;
    }

    public Boolean isShow() {
        return show;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setThrottle(float throttle) {
        this.throttle = throttle;
    }
}
