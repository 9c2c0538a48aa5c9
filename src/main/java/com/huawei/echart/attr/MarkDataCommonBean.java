/*
 * Adds symbol options (shape, aspect flag, offset, rotation, size) to the fields of
 * MarkCommonBean; MarkLineDataBean builds on it for mark line entries.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class MarkDataCommonBean extends MarkCommonBean {
    private String symbol;
    private Boolean symbolKeepAspect;
    /**
     * List of Object, so each offset component can be any JSON value; a null list is omitted.
     */
    private List<Object> symbolOffset;
    /**
     * NaN means no rotation set; 0 is a real angle and is written.
     */
    private float symbolRotate = Float.NaN;
    /**
     * Object, so the size can be any JSON-serializable value, written according to its runtime
     * type.
     */
    private Object symbolSize;

    public String getSymbol() {
        return symbol;
    }

    public Boolean getSymbolKeepAspect() {
        return symbolKeepAspect;
    }

    public List<Object> getSymbolOffset() {
        return symbolOffset;
    }

    public float getSymbolRotate() {
        return symbolRotate;
    }

    public Object getSymbolSize() {
        return symbolSize;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolKeepAspect(Boolean symbolKeepAspect) {
        this.symbolKeepAspect = symbolKeepAspect;
    }

    public void setSymbolOffset(List<Object> symbolOffset) {
        this.symbolOffset = symbolOffset;
    }

    public void setSymbolRotate(float symbolRotate) {
        this.symbolRotate = symbolRotate;
    }

    public void setSymbolSize(Object symbolSize) {
        this.symbolSize = symbolSize;
    }
}
