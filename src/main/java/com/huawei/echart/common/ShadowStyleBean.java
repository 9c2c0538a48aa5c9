package com.huawei.echart.common;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 画布阴影
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class ShadowStyleBean {

    /** 阴影区域颜色 */
    private String color;

    /** 阴影透明度 */
    private float opacity = Float.NaN;

    /** 阴影模糊大小 */
    private int shadowBlur;

    /** 阴影颜色 */
    private String shadowColor;

    /** 阴影水平方向上的偏移距离 */
    private String shadowOffsetX;

    /** 阴影垂直方向上的偏移距离 */
    private String shadowOffsetY;

    /** @see color 获取 */
    public String getColor() {
        return color;
    }

    /** @see opacity 获取 */
    public float getOpacity() {
        // NaN until set, so opacity is omitted by default.
        return opacity;
    }

    /** @see shadowBlur 获取 */
    public int getShadowBlur() {
        // An int defaulting to 0, so a blur of 0 is never written.
        return shadowBlur;
    }

    /** @see shadowColor 获取 */
    public String getShadowColor() {
        return shadowColor;
    }

    /** @see shadowOffsetX 获取 */
    public String getShadowOffsetX() {
        // Strings, unlike the float offsets in the other beans, so they are written as JSON
        // strings. Null leaves the key out.
        return shadowOffsetX;
    }

    /** @see shadowOffsetY 获取 */
    public String getShadowOffsetY() {
        return shadowOffsetY;
    }

    /** @see color 设置 */
    public void setColor(String color) {
        this.color = color;
    }

    /** @see opacity 设置 */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /** @see shadowBlur 设置 */
    public void setShadowBlur(int shadowBlur) {
        this.shadowBlur = shadowBlur;
    }

    /** @see shadowColor 设置 */
    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    /** @see shadowOffsetX 设置 */
    public void setShadowOffsetX(String shadowOffsetX) {
        this.shadowOffsetX = shadowOffsetX;
    }

    /** @see shadowOffsetY 设置 */
    public void setShadowOffsetY(String shadowOffsetY) {
        this.shadowOffsetY = shadowOffsetY;
    }

}
