/*
 * A single mark line data entry that adds blur and emphasis states, label, line style and x/y axis
 * values to the symbol options of MarkDataCommonBean.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class MarkLineDataBean extends MarkDataCommonBean {
    private MarkLineBlurBean blur;
    private MarkLineEmphasisBean emphasis;
    private EmphasisLabelBean label;
    private LineStyleBean lineStyle;
    /**
     * The accessors are spelled getxAxis/setxAxis, so Jackson's default naming derives xAxis. A
     * conventional getXAxis would lower-case the leading capitals and produce xaxis.
     */
    private String xAxis;
    private String yAxis;

    public MarkLineBlurBean getBlur() {
        return blur;
    }

    public MarkLineEmphasisBean getEmphasis() {
        return emphasis;
    }

    public EmphasisLabelBean getLabel() {
        return label;
    }

    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    public String getxAxis() {
        return xAxis;
    }

    public String getyAxis() {
        return yAxis;
    }

    public void setBlur(MarkLineBlurBean blur) {
        this.blur = blur;
    }

    public void setEmphasis(MarkLineEmphasisBean emphasis) {
        this.emphasis = emphasis;
    }

    public void setLabel(EmphasisLabelBean label) {
        this.label = label;
    }

    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setxAxis(String xAxis) {
        this.xAxis = xAxis;
    }

    public void setyAxis(String yAxis) {
        this.yAxis = yAxis;
    }
}
