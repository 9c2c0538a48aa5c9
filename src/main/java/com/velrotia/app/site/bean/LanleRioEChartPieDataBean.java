/*
 * Carries the data for a pie chart as two lists, colour strings and double values, through plain
 * accessors; nothing here ties their lengths together.
 */
package com.velrotia.app.site.bean;

import java.util.List;

/**
 * 电站手机版饼状图使用数据
 */
public class LanleRioEChartPieDataBean {
    private List<String> colors;
    private List<Double> values;

    public List<String> getColors() {
        return colors;
    }

    public List<Double> getValues() {
        return values;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public void setValues(List<Double> valueList) {
        this.values = valueList;
    }
}
