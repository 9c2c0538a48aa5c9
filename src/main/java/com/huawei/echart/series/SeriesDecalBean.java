/*
 * Describes a decal pattern for JSON output: background and foreground colors, dash spacing on
 * both axes, tile size limits, rotation, and the symbol with its size and aspect flag. Each float
 * starts as NaN and each reference as null. NON_DEFAULT writes only the fields changed from those
 * starting values.
 */
package com.huawei.echart.series;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SeriesDecalBean {

    private String backgroundColor;

    private String color;

    /**
     * Each dash field is a single float, so one number per axis is stored and written.
     */
    private float dashArrayX = Float.NaN;

    private float dashArrayY = Float.NaN;

    /**
     * The tile limits, rotation and symbol size follow the same NaN-as-unset rule. A limit set to
     * 512, for example, is written as 512.0.
     */
    private float maxTileHeight = Float.NaN;

    private float maxTileWidth = Float.NaN;

    private float rotation = Float.NaN;

    private String symbol;

    /**
     * getSymbolKeepAspect and isSymbolKeepAspect both return this field. Null leaves it out of the
     * output, while an explicit false is written.
     */
    private Boolean symbolKeepAspect;

    private float symbolSize = Float.NaN;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getColor() {
        return color;
    }

    public float getDashArrayX() {
        return dashArrayX;
    }

    public float getDashArrayY() {
        return dashArrayY;
    }

    public float getMaxTileHeight() {
        return maxTileHeight;
    }

    public float getMaxTileWidth() {
        return maxTileWidth;
    }

    public float getRotation() {
        return rotation;
    }

    public String getSymbol() {
        return symbol;
    }

    public Boolean getSymbolKeepAspect() {
        return symbolKeepAspect;
    }

    public float getSymbolSize() {
        return symbolSize;
    }

    public Boolean isSymbolKeepAspect() {
        return symbolKeepAspect;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDashArrayX(float dashArrayX) {
        this.dashArrayX = dashArrayX;
    }

    public void setDashArrayY(float dashArrayY) {
        this.dashArrayY = dashArrayY;
    }

    public void setMaxTileHeight(float maxTileHeight) {
        this.maxTileHeight = maxTileHeight;
    }

    public void setMaxTileWidth(float maxTileWidth) {
        this.maxTileWidth = maxTileWidth;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolKeepAspect(Boolean symbolKeepAspect) {
        this.symbolKeepAspect = symbolKeepAspect;
    }

    public void setSymbolSize(float symbolSize) {
        this.symbolSize = symbolSize;
    }

}
