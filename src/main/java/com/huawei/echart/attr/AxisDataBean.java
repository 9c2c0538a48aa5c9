/*
 * Pairs the text value of an axis entry with its own text style, as a bean Jackson writes to JSON.
 * Both fields start null, so under NON_DEFAULT neither is written until it is set.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonPaddingBorderBean;

/***
 * @Description EChart AxisDataBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class AxisDataBean {
    private CommonPaddingBorderBean textStyle;
    private String value;

    public CommonPaddingBorderBean getTextStyle() {
        return textStyle;
    }

    public String getValue() {
        return value;
    }

    public void setTextStyle(CommonPaddingBorderBean textStyle) {
        this.textStyle = textStyle;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
