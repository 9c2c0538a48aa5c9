/*
 * One marked-area data entry, adding label, item style, emphasis and blur settings to the fields
 * inherited from MarkCommonBean.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonItemStyleBean;
import com.huawei.echart.series.SeriesBlurBean;

/**
 * All fields declared here are references, so each is omitted while null.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class MarkAreaDataBean extends MarkCommonBean {
    private SeriesBlurBean blur;
    private MarkPointEmphasisBean emphasis;
    private CommonItemStyleBean itemStyle;
    /**
     * This label is a SelectorLabelBean, whereas the area-wide label on MarkAreaBean is an
     * EmphasisLabelBean.
     */
    private SelectorLabelBean label;

    public SeriesBlurBean getBlur() {
        return blur;
    }

    public MarkPointEmphasisBean getEmphasis() {
        return emphasis;
    }

    public CommonItemStyleBean getItemStyle() {
        return itemStyle;
    }

    public SelectorLabelBean getLabel() {
        return label;
    }

    public void setBlur(SeriesBlurBean blur) {
        this.blur = blur;
    }

    public void setEmphasis(MarkPointEmphasisBean emphasis) {
        this.emphasis = emphasis;
    }

    public void setItemStyle(CommonItemStyleBean itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setLabel(SelectorLabelBean label) {
        this.label = label;
    }
}
