/*
 * A line series option that adds an end-of-line label to the common series fields; the inclusion
 * rule leaves a null label out of the JSON.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.EmphasisLabelBean;
import com.huawei.echart.series.SeriesCommonBean;

/**
 * 折线图系列。
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class LineSeriesBean extends SeriesCommonBean {
    /**
     * 折线末端的标签。
     */
    private EmphasisLabelBean endLabel;

    public EmphasisLabelBean getEndLabel() {
        return endLabel;
    }

    public void setEndLabel(EmphasisLabelBean endLabel) {
        this.endLabel = endLabel;
    }
}
