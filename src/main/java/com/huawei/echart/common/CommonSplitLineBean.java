package com.huawei.echart.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.LineStyleBean;

/**
 * Unlike CommonAxisLineBean, show has no field-level override here, so its null default is omitted
 * rather than written.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class CommonSplitLineBean {

    /** 坐标轴在 grid 区域中分隔线的样式 */
    private LineStyleBean lineStyle;

    /** @see lineStyle 访问 */
    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    /** 是否显示分隔线 */
    private Boolean show;

    /** @see show访问 */
    public Boolean isShow() {
        return show;
    }

    /** @see lineStyle 设置 */
    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }

    /** @see show 设置 */
    public void setShow(Boolean show) {
        this.show = show;
    }
}
