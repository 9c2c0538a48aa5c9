/*
 * Axis line settings, a line style and a visibility flag, serialized by Jackson with unset or
 * default-valued properties left out.
 */
package com.huawei.echart.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.LineStyleBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class CommonAxisLineBean {

    /** 坐标轴轴线相关设置 */
    private LineStyleBean lineStyle;

    /** @see lineStyle 访问 */
    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    /** 是否显示坐标轴轴线 */
    @JsonInclude
    private Boolean show = true;

    /** @see show 访问 */
    public Boolean isShow() {
        return show;
    }

    /** @see lineStyle 设置 */
    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }

    /** @see show 设置 */
    public void setShow(Boolean show) {
        // show starts as true, and its field-level JsonInclude overrides the class's NON_DEFAULT
        // rule, so the flag is written even when left true.
        this.show = show;
    }

}
