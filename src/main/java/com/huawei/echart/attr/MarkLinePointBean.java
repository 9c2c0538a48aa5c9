/*
 * A point for a mark line: a coordinate of any JSON type plus an optional line style, both omitted
 * while null.
 */
package com.huawei.echart.attr;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
@Keep
public class MarkLinePointBean {
    /**
     * Typed as Object, so the coordinate is written according to whatever runtime type is stored.
     */
    private Object coord;
    private LineStyleBean lineStyle;

    public Object getCoord() {
        return coord;
    }

    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    public void setCoord(Object coord) {
        this.coord = coord;
    }

    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }
}
