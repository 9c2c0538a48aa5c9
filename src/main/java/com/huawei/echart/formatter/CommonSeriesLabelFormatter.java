/*
 * Turns a series data point into label text by calling toString on its value, and gives an empty
 * string when the point or its value is null.
 */
package com.huawei.echart.formatter;

/**
 * 值格式化
 */
public class CommonSeriesLabelFormatter implements LabelFormatter<ParamBean, Integer> {
    public String getValue(ParamBean paramBean) {
        if (paramBean == null) {
            return "";
        }
        Object value = paramBean.getValue();
        if (value == null) {
            return "";
        }
        return value.toString();
    }

    /**
     * The Integer argument is ignored, so the output depends only on paramBean.
     */
    @Override
    public String format(ParamBean paramBean, Integer val) {
        return getValue(paramBean);
    }
}
