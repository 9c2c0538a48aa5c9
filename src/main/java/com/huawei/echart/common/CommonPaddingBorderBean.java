/*
 * Adds a padding value of any type to the border style it extends. Padding starts as NaN, so it
 * stays out of the JSON until set.
 */
package com.huawei.echart.common;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 带内边距的边框样式
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class CommonPaddingBorderBean extends CommonBorderBean {

    /** 内边距 */
    private Object padding = Float.NaN;

    /** @see padding 获取 */
    public Object getPadding() {
        return padding;
    }

    /** @see padding 设置 */
    public void setPadding(Object padding) {
        this.padding = padding;
    }

}
