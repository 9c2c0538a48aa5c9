/*
 * Groups the style overrides for a series in its blur state: area, item and line styles plus label
 * and end-label settings. Every field is a reference that starts as null and is left out of the
 * JSON until set.
 */
package com.huawei.echart.series;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.EmphasisLabelBean;
import com.huawei.echart.attr.LineStyleBean;
import com.huawei.echart.common.CommonItemStyleBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SeriesBlurBean {

    private SeriesBlurAreaStyleBean areaStyle;

    /**
     * endLabel and label share the EmphasisLabelBean type but are separate properties, each
     * written under its own key.
     */
    private EmphasisLabelBean endLabel;

    private CommonItemStyleBean itemStyle;

    private LineStyleBean lineStyle;

    /**
     * Uses EmphasisLabelBean, whereas SeriesDataBean and SeriesDataSelectBean hold labels as
     * SelectorLabelBean, so blur labels are built from a different class.
     */
    private EmphasisLabelBean label;

    public SeriesBlurAreaStyleBean getAreaStyle() {
        return areaStyle;
    }

    public EmphasisLabelBean getEndLabel() {
        return endLabel;
    }

    public CommonItemStyleBean getItemStyle() {
        return itemStyle;
    }

    public EmphasisLabelBean getLabel() {
        return label;
    }

    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    public void setAreaStyle(SeriesBlurAreaStyleBean areaStyle) {
        this.areaStyle = areaStyle;
    }

    public void setEndLabel(EmphasisLabelBean endLabel) {
        this.endLabel = endLabel;
    }

    public void setItemStyle(CommonItemStyleBean itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setLabel(EmphasisLabelBean label) {
        this.label = label;
    }

    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }

}
