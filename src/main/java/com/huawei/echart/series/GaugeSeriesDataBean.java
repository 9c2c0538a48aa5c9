/*
 * Describes one data item of a gauge series for JSON output. It holds its name and value, its own
 * min, max and split count, an item style, and two label blocks for title and detail that share
 * one type. Numeric fields start as NaN and reference fields as null, and the NON_DEFAULT rule
 * drops both until they are set.
 */
package com.huawei.echart.series;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonItemStyleBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class GaugeSeriesDataBean {

    private GaugeSeriesDataTitleBean detail;

    private CommonItemStyleBean itemStyle;

    /**
     * min and max are doubles, unlike the float splitNumber. Either stays out of the JSON while
     * NaN, and nothing here checks that min is below max.
     */
    private double max = Double.NaN;

    private double min = Double.NaN;

    private String name;

    private float splitNumber = Float.NaN;

    private GaugeSeriesDataTitleBean title;

    /**
     * Held as a String, so a numeric reading reaches the JSON quoted, for example "42" rather than
     * 42.
     */
    private String value;

    public GaugeSeriesDataTitleBean getDetail() {
        return detail;
    }

    public CommonItemStyleBean getItemStyle() {
        return itemStyle;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public String getName() {
        return name;
    }

    public float getSplitNumber() {
        return splitNumber;
    }

    public GaugeSeriesDataTitleBean getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setDetail(GaugeSeriesDataTitleBean detail) {
        this.detail = detail;
    }

    public void setItemStyle(CommonItemStyleBean itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSplitNumber(float splitNumber) {
        this.splitNumber = splitNumber;
    }

    public void setTitle(GaugeSeriesDataTitleBean title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
