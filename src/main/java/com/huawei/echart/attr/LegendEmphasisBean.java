/*
 * Wraps the selector label style for a legend's emphasis state; its single property is omitted
 * while null.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 统计图例：emphasis
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class LegendEmphasisBean {

    private SelectorLabelBean selectorLabel;

    public SelectorLabelBean getSelectorLabel() {
        return selectorLabel;
    }

    public void setSelectorLabel(SelectorLabelBean selectorLabel) {
        this.selectorLabel = selectorLabel;
    }
}
