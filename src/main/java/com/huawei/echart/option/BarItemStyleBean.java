/*
 * Extends the shared item style with bar-specific corner radius and emphasis settings. Both are
 * typed Object, so any value shape is passed through to the JSON unchanged.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonItemStyleBean;

/**
 * 柱状图图形样式
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class BarItemStyleBean extends CommonItemStyleBean {
    private Object barBorderRadius;
    private Object emphasis;

    public Object getBarBorderRadius() {
        return barBorderRadius;
    }

    public Object getEmphasis() {
        return emphasis;
    }

    public void setBarBorderRadius(Object barBorderRadius) {
        this.barBorderRadius = barBorderRadius;
    }

    public void setEmphasis(Object emphasis) {
        this.emphasis = emphasis;
    }
}
