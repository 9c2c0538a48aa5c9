/*
 * Emphasis-state options used as the emphasis type of MarkAreaBean and MarkAreaDataBean. They
 * combine a disabled flag, a label, a label line, an item style and nested blur and emphasis
 * beans.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonItemStyleBean;
import com.huawei.echart.series.SeriesBlurBean;
import com.huawei.echart.series.SeriesEmphasisBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class MarkPointEmphasisBean {
    private SeriesBlurBean blur;
    /**
     * Null leaves disabled out of the JSON; an explicit false differs from the default and is
     * written.
     */
    private Boolean disabled;
    /**
     * Nests a SeriesEmphasisBean, so this emphasis block can itself carry a further emphasis
     * object, serialized only when non-null.
     */
    private SeriesEmphasisBean emphasis;
    private CommonItemStyleBean itemStyle;
    private EmphasisLabelBean label;
    /**
     * Reuses LabelLineBean, so a guide line set here follows that bean's own NaN and null omission
     * rules.
     */
    private LabelLineBean labelLine;

    public SeriesBlurBean getBlur() {
        return blur;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public SeriesEmphasisBean getEmphasis() {
        return emphasis;
    }

    public CommonItemStyleBean getItemStyle() {
        return itemStyle;
    }

    public EmphasisLabelBean getLabel() {
        return label;
    }

    public LabelLineBean getLabelLine() {
        return labelLine;
    }

    public void setBlur(SeriesBlurBean blur) {
        this.blur = blur;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public void setEmphasis(SeriesEmphasisBean emphasis) {
        this.emphasis = emphasis;
    }

    public void setItemStyle(CommonItemStyleBean itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setLabel(EmphasisLabelBean label) {
        this.label = label;
    }

    public void setLabelLine(LabelLineBean labelLine) {
        this.labelLine = labelLine;
    }
}
