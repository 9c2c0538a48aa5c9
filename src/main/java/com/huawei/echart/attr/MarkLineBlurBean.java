/*
 * Blur-state styling for a mark line data entry; it holds only a label and a line style, both
 * omitted while null.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class MarkLineBlurBean {
    private EmphasisLabelBean label;
    private LineStyleBean lineStyle;

    public EmphasisLabelBean getLabel() {
        return label;
    }

    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    public void setLabel(EmphasisLabelBean label) {
        this.label = label;
    }

    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }
}
