package com.huawei.echart.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.LineStyleBean;

/**
 * 坐标轴刻度相关设置
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class CommonAxisTickBean {

    /** 刻度的线条样式 */
    private LineStyleBean lineStyle;

    /** @see lineStyle 访问 */
    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    /** 是否显示刻度 */
    private Boolean show;

    /** @see show 访问 */
    public Boolean getShow() {
        // Null by default, so the key is left out until a value is set.
        return show;
    }


    /** 刻度长度 */
    private float length = Float.NaN;

    /** @see length 访问 */
    public float getLength() {
        // NaN marks "unset" and is dropped from the JSON. Any real number, including 0, is
        // written.
        return length;
    }

    /** @see lineStyle 设置 */
    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }

    /** @see show 设置 */
    public void setShow(Boolean show) {
        this.show = show;
    }

    /** @see length 设置 */
    public void setLength(float length) {
        this.length = length;
    }

}
