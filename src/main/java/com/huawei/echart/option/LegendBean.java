/*
 * A legend option whose only field is a Java-side formatter, which JSON serialization skips.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 图例组件。
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class LegendBean {
    /**
     * 图例名称的格式化器，只在Java侧使用；ChartBridge.formatLegend只认LegendFormatter。
     */
    @JsonIgnore
    private Object formatter;

    public Object getFormatter() {
        return formatter;
    }

    public void setFormatter(Object formatter) {
        this.formatter = formatter;
    }
}
