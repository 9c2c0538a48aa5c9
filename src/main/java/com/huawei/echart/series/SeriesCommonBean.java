/*
 * Extends SeriesBean with options shared by many series. These cover how data is bound (dataset
 * index, dimensions, encode, series layout) and which coordinate system it uses (polar, x and y
 * axis indexes). They also cover item style, label and label line, blur and select states,
 * sampling, selection mode and universal transition. Index fields are floats starting as NaN, and
 * reference fields start as null. Under NON_DEFAULT both stay out of the JSON until a setter gives
 * them a value.
 */
package com.huawei.echart.series;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.EmphasisLabelBean;
import com.huawei.echart.attr.LabelLineBean;
import com.huawei.echart.attr.UniversalTransitionBean;
import com.huawei.echart.common.CommonItemStyleBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SeriesCommonBean extends SeriesBean {

    private SeriesBlurBean blur;

    private String dataGroupId;

    /**
     * Indexes are floats rather than ints so that NaN can mark them unset. Setting 0 is still
     * written because 0 differs from NaN, giving datasetIndex: 0.0.
     */
    private float datasetIndex = Float.NaN;

    /**
     * dimensions and encode are single Strings, so they reach the JSON as quoted string values,
     * not as arrays or objects.
     */
    private String dimensions;

    private String encode;

    /**
     * These itemStyle and label fields apply to the series itself. The fields of the same names
     * inside the blur block are separate objects.
     */
    private CommonItemStyleBean itemStyle;

    private EmphasisLabelBean label;

    private LabelLineBean labelLine;

    private float polarIndex = Float.NaN;

    private String sampling;

    private SeriesSelectBean select;

    /**
     * Boxed Boolean, so null means unset and is omitted. getSelectedMode and isSelectedMode return
     * the same value.
     */
    private Boolean selectedMode;

    private String seriesLayoutBy;

    private UniversalTransitionBean universalTransition;

    private float xAxisIndex = Float.NaN;

    private float yAxisIndex = Float.NaN;

    public SeriesBlurBean getBlur() {
        return blur;
    }

    public String getDataGroupId() {
        return dataGroupId;
    }

    public float getDatasetIndex() {
        return datasetIndex;
    }

    public String getDimensions() {
        return dimensions;
    }

    public String getEncode() {
        return encode;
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

    public float getPolarIndex() {
        return polarIndex;
    }

    public String getSampling() {
        return sampling;
    }

    public SeriesSelectBean getSelect() {
        return select;
    }

    public Boolean getSelectedMode() {
        return selectedMode;
    }

    public String getSeriesLayoutBy() {
        return seriesLayoutBy;
    }

    public UniversalTransitionBean getUniversalTransition() {
        return universalTransition;
    }

    /**
     * The lowercase x and y after get and set make Jackson derive the names xAxisIndex and
     * yAxisIndex. A capitalized getXAxisIndex would instead yield xaxisIndex.
     */
    public float getxAxisIndex() {
        return xAxisIndex;
    }

    public float getyAxisIndex() {
        return yAxisIndex;
    }

    public Boolean isSelectedMode() {
        return selectedMode;
    }

    public void setBlur(SeriesBlurBean blur) {
        this.blur = blur;
    }

    public void setDataGroupId(String dataGroupId) {
        this.dataGroupId = dataGroupId;
    }

    public void setDatasetIndex(float datasetIndex) {
        this.datasetIndex = datasetIndex;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public void setEncode(String encode) {
        this.encode = encode;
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

    public void setPolarIndex(float polarIndex) {
        this.polarIndex = polarIndex;
    }

    public void setSampling(String sampling) {
        this.sampling = sampling;
    }

    public void setSelect(SeriesSelectBean select) {
        this.select = select;
    }

    public void setSelectedMode(Boolean selectedMode) {
        this.selectedMode = selectedMode;
    }

    public void setSeriesLayoutBy(String seriesLayoutBy) {
        this.seriesLayoutBy = seriesLayoutBy;
    }

    public void setUniversalTransition(UniversalTransitionBean universalTransition) {
        this.universalTransition = universalTransition;
    }

    public void setxAxisIndex(float xAxisIndex) {
        this.xAxisIndex = xAxisIndex;
    }

    public void setyAxisIndex(float yAxisIndex) {
        this.yAxisIndex = yAxisIndex;
    }

}
