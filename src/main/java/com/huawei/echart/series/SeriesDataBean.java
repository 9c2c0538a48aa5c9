/*
 * Options for a single data item of a series, layered on the mark-data fields of its parent. It
 * adds a group id, item style, label and label line, a tooltip, and per-item emphasis, blur and
 * select states. Blur reuses SeriesBlurBean, while select uses SeriesDataSelectBean, which carries
 * the same style, label and label-line types plus a disabled flag. Each field here is a reference
 * starting as null and is dropped from the JSON until set.
 */
package com.huawei.echart.series;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.LabelLineBean;
import com.huawei.echart.attr.MarkDataCommonBean;
import com.huawei.echart.attr.MarkPointEmphasisBean;
import com.huawei.echart.attr.SelectorLabelBean;
import com.huawei.echart.common.CommonItemStyleBean;
import com.huawei.echart.common.CommonTooltipBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SeriesDataBean extends MarkDataCommonBean {

    private SeriesBlurBean blur;

    /**
     * Emphasis here is typed MarkPointEmphasisBean, the type SeriesBean uses for markPoint, not
     * the SeriesEmphasisBean used for series-level emphasis.
     */
    private MarkPointEmphasisBean emphasis;

    private String groupId;

    private CommonItemStyleBean itemStyle;

    /**
     * label is a SelectorLabelBean, matching SeriesDataSelectBean, so normal and selected labels
     * of an item are built from the same class.
     */
    private SelectorLabelBean label;

    private LabelLineBean labelLine;

    private SeriesDataSelectBean select;

    private CommonTooltipBean tooltip;

    public SeriesBlurBean getBlur() {
        return blur;
    }

    public MarkPointEmphasisBean getEmphasis() {
        return emphasis;
    }

    public String getGroupId() {
        return groupId;
    }

    public CommonItemStyleBean getItemStyle() {
        return itemStyle;
    }

    public SelectorLabelBean getLabel() {
        return label;
    }

    public LabelLineBean getLabelLine() {
        return labelLine;
    }

    public SeriesDataSelectBean getSelect() {
        return select;
    }

    public CommonTooltipBean getTooltip() {
        return tooltip;
    }

    public void setBlur(SeriesBlurBean blur) {
        this.blur = blur;
    }

    public void setEmphasis(MarkPointEmphasisBean emphasis) {
        this.emphasis = emphasis;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setItemStyle(CommonItemStyleBean itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setLabel(SelectorLabelBean label) {
        this.label = label;
    }

    public void setLabelLine(LabelLineBean labelLine) {
        this.labelLine = labelLine;
    }

    public void setSelect(SeriesDataSelectBean select) {
        this.select = select;
    }

    public void setTooltip(CommonTooltipBean tooltip) {
        this.tooltip = tooltip;
    }

}
