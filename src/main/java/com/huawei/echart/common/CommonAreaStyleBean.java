/*
 * Holds area fill styling, meaning opacity plus shadow blur, colour and offsets, for Jackson to
 * serialize into a chart option. The class-level NON_DEFAULT rule drops any property still equal
 * to its value in a freshly built instance.
 */
package com.huawei.echart.common;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 区域填充样式
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class CommonAreaStyleBean {

    /** 透明度 */
    private float opacity = Float.NaN;

    /** 阴影模糊大小 */
    private float shadowBlur;

    /** 阴影颜色 */
    private String shadowColor;

    /** 阴影X方向上的偏移大小 */
    private float shadowOffsetX = Float.NaN;

    /** 阴影Y方向上的偏移大小 */
    private float shadowOffsetY = Float.NaN;

    /** 获取透明度 */
    public float getOpacity() {
        return opacity;
    }

    /** 获取阴影模糊大小 */
    public float getShadowBlur() {
        return shadowBlur;
    }

    /** 获取阴影颜色 */
    public String getShadowColor() {
        return shadowColor;
    }

    /** 获取阴影X方向上的偏移大小 */
    public float getShadowOffsetX() {
        return shadowOffsetX;
    }

    /** 获取阴影Y方向上的偏移大小 */
    public float getShadowOffsetY() {
        return shadowOffsetY;
    }

    /** 设置透明度 */
    public void setOpacity(float opacity) {
        // Opacity, like both shadow offsets, starts as NaN, so it is left out of the JSON until
        // given a real number.
        this.opacity = opacity;
    }

    /** 设置阴影模糊大小 */
    public void setShadowBlur(float shadowBlur) {
        // shadowBlur has no NaN start, so a value of 0 equals its default and is omitted just like
        // an unset one.
        this.shadowBlur = shadowBlur;
    }

    /** 设置阴影颜色 */
    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    /** 设置阴影X方向上的偏移大小 */
    public void setShadowOffsetX(float shadowOffsetX) {
        this.shadowOffsetX = shadowOffsetX;
    }

    /** 设置阴影Y方向上的偏移大小 */
    public void setShadowOffsetY(float shadowOffsetY) {
        this.shadowOffsetY = shadowOffsetY;
    }

}
