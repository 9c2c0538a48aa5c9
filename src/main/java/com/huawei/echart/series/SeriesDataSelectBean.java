/*
 * Style of a data item in its selected state. It holds item style, label and label line of the
 * same types as in SeriesDataBean, plus a disabled flag, and is the type SeriesDataBean keeps
 * under select.
 */
package com.huawei.echart.series;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.LabelLineBean;
import com.huawei.echart.attr.SelectorLabelBean;
import com.huawei.echart.common.CommonItemStyleBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SeriesDataSelectBean {

    /**
     * Boxed Boolean, so null is unset and left out of the JSON, while true and false are both
     * written. getDisabled and isDisabled return it alike.
     */
    private Boolean disabled;

    private CommonItemStyleBean itemStyle;

    private SelectorLabelBean label;

    private LabelLineBean labelLine;

    public Boolean getDisabled() {
        return disabled;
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

    public Boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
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

}
