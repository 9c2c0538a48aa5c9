/*
 * Adds axis line placement and end marker settings to CommonAxisLineBean, as a bean Jackson writes
 * to JSON. The two float arrays are copied on the way in and on the way out, so neither a caller's
 * array nor a returned array shares storage with the bean.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonAxisLineBean;

/***
 * @Description EChart AxisLineBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class AxisLineBean extends CommonAxisLineBean {
    /**
     * 默认true-在坐标轴0位置
     */
    private Boolean onZero = true;
    /**
     * 在哪个坐标轴0位置显示
     */
    private float onZeroAxisIndex = Float.NaN;
    /**
     * 坐标轴端标记
     */
    private Object symbol;
    /**
     * 坐标轴端标记的偏移
     */
    private float[] symbolOffset;
    /**
     * 坐标轴端标记的大小
     */
    private float[] symbolSize;


    public float getOnZeroAxisIndex() {
        return onZeroAxisIndex;
    }

    public Object getSymbol() {
        return symbol;
    }

    public float[] getSymbolOffset() {
        // A null array stays null here instead of failing on clone. A returned copy can be changed
        // without affecting the bean.
        return symbolOffset != null ? symbolOffset.clone() : null;
    }

    public float[] getSymbolSize() {
        return symbolSize != null ? symbolSize.clone() : null;
    }

    public Boolean isOnZero() {
        return onZero;
    }

    public void setOnZero(Boolean onZero) {
        this.onZero = onZero;
    }

    public void setOnZeroAxisIndex(float onZeroAxisIndex) {
        this.onZeroAxisIndex = onZeroAxisIndex;
    }

    public void setSymbol(Object symbol) {
        this.symbol = symbol;
    }

    public void setSymbolOffset(float[] symbolOffset) {
        // The caller's array is copied, so changing it afterwards does not alter the bean. A null
        // input is stored as null.
        this.symbolOffset = symbolOffset != null ? symbolOffset.clone() : null;
    }

    public void setSymbolSize(float[] symbolSize) {
        // This setter works the same way as setSymbolOffset: a null input stays null, and anything
        // else is copied.
        this.symbolSize = symbolSize != null ? symbolSize.clone() : null;
    }
}
