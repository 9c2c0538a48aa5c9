/*
 * Holds a show flag and a nested LineStyleBean for a label line, as a bean Jackson writes to JSON.
 * Both fields start null and are left out under NON_DEFAULT until set.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

/***
 * @Description EChart EmphasisLabelLineBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class EmphasisLabelLineBean {
    private Boolean show;
    private LineStyleBean lineStyle;

    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    public Boolean isShow() {
        return show;
    }

    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }
}
