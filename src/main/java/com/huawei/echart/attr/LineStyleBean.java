/*
 * Adds line styling (color, width, dash offset, cap, join, miter limit, curveness, type) to the
 * area-style fields inherited from CommonAreaStyleBean. Unset values are left out of the JSON.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonAreaStyleBean;

/**
 * Jackson's default instance is of this class, so inherited fields are also dropped while they
 * still hold their initial values.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class LineStyleBean extends CommonAreaStyleBean {
    private String cap;
    private String color;
    /**
     * NaN means unset for curveness, dashOffset, miterLimit and width; 0 is written as a real
     * value.
     */
    private float curveness = Float.NaN;
    private float dashOffset = Float.NaN;
    private String join;
    private float miterLimit = Float.NaN;
    /**
     * Typed as Object, so any JSON-serializable value can be stored, and Jackson writes it
     * according to its runtime type.
     */
    private Object type;
    private float width = Float.NaN;

    public String getCap() {
        return cap;
    }

    public String getColor() {
        return color;
    }

    public float getCurveness() {
        return curveness;
    }

    public float getDashOffset() {
        return dashOffset;
    }

    public String getJoin() {
        return join;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public Object getType() {
        return type;
    }

    public float getWidth() {
        return width;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCurveness(float curveness) {
        this.curveness = curveness;
    }

    public void setDashOffset(float dashOffset) {
        this.dashOffset = dashOffset;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    public void setMiterLimit(float miterLimit) {
        this.miterLimit = miterLimit;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
