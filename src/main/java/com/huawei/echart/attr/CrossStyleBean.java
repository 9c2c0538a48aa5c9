/*
 * Holds line drawing settings as a bean Jackson writes to JSON: cap, join, dash offset, miter
 * limit, type and width, on top of the area style fields of CommonAreaStyleBean. Values are stored
 * as given, with no range checks, and cap, join and type are free strings.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonAreaStyleBean;

/***
 * @Description EChart CrossStyleBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class CrossStyleBean extends CommonAreaStyleBean {
    private String cap;
    /**
     * NaN marks an unset value for each float here. NON_DEFAULT compares against it, so only a
     * value that was set is written, and 0 counts as set.
     */
    private float dashOffset = Float.NaN;
    private String join;
    private float miterLimit = Float.NaN;
    private String type;
    private float width = Float.NaN;

    public String getCap() {
        return cap;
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

    public String getType() {
        return type;
    }

    public float getWidth() {
        return width;
    }

    public void setCap(String cap) {
        this.cap = cap;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
