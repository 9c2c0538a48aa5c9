/*
 * Holds the tooltip part of an encode setting as an array of arbitrary values, for Jackson to
 * write as JSON. @Keep stops Android code shrinking from removing or renaming the class.
 */
package com.huawei.echart.attr;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * @Description echart的encode
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
@Keep
public class EncodeBean {
    private Object[] tooltip;

    public Object[] getTooltip() {
        return tooltip;
    }

    public void setTooltip(Object[] tooltip) {
        this.tooltip = tooltip;
    }
}
