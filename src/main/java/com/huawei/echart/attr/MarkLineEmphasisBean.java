/*
 * Emphasis-state options for a mark line data entry: a disabled flag, a label and a line style,
 * each omitted while null.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Its fields match MarkLinEmphasisBean's. This class is the type of MarkLineDataBean's emphasis,
 * while MarkLineBean uses the other.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class MarkLineEmphasisBean {
    private Boolean disabled;
    private EmphasisLabelBean label;
    private LineStyleBean lineStyle;

    public EmphasisLabelBean getLabel() {
        return label;
    }

    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    public Boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setLabel(EmphasisLabelBean label) {
        this.label = label;
    }

    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }
}
