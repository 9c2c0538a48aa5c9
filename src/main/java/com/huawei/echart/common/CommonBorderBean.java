package com.huawei.echart.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.SubTextStyleBean;

/**
 * 边框与阴影样式
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class CommonBorderBean extends SubTextStyleBean {

    /** 图形的背景色 */
    private String backgroundColor;

    /** 图形描边颜色。 */
    private String borderColor;

    /** 虚线偏移 */
    private float borderDashOffset = Float.NaN;

    /** 圆角半径，单位px */
    private float borderRadius = Float.NaN;

    /** 线条样式，可选 'dashed', 'dotted'  */
    private String borderType;

    /** 图形描边粗细 */
    private float borderWidth = Float.NaN;

    /** 阴影模糊大小 */
    private float shadowBlur = Float.NaN;

    /** 阴影颜色 */
    private String shadowColor;

    /** 阴影X方向上的偏移大小 */
    private float shadowOffsetX = Float.NaN;

    /** 阴影Y方向上的偏移大小 */
    private float shadowOffsetY = Float.NaN;

    /** @see backgroundColor 获取 */
    public String getBackgroundColor() {
        // Inherits the properties of SubTextStyleBean. NON_DEFAULT compares each value with a
        // freshly constructed instance of this class, so fields never set stay out of the JSON.
        return backgroundColor;
    }

    /** @see borderColor 获取 */
    public String getBorderColor() {
        return borderColor;
    }

    /** @see borderDashOffset 获取 */
    public float getBorderDashOffset() {
        // NaN is the unset marker for every float field here. Setting NaN again removes the key
        // from the output.
        return borderDashOffset;
    }

    /** @see borderRadius 获取 */
    public float getBorderRadius() {
        return borderRadius;
    }

    /** @see borderType 获取 */
    public String getBorderType() {
        // Stored as given. Nothing checks it against 'dashed' or 'dotted'.
        return borderType;
    }

    /** @see borderWidth 获取 */
    public float getBorderWidth() {
        return borderWidth;
    }

    /** @see shadowBlur 获取 */
    public float getShadowBlur() {
        // Defaults to NaN here, unlike CommonAreaStyleBean where it defaults to 0. This class
        // therefore writes a blur of 0.
        return shadowBlur;
    }

    /** @see shadowColor 获取 */
    public String getShadowColor() {
        return shadowColor;
    }

    /** @see shadowOffsetX 获取 */
    public float getShadowOffsetX() {
        return shadowOffsetX;
    }

    /** @see shadowOffsetY 获取 */
    public float getShadowOffsetY() {
        return shadowOffsetY;
    }

    /** @see backgroundColor 设置 */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** @see borderColor 设置 */
    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    /** @see borderDashOffset 设置 */
    public void setBorderDashOffset(float borderDashOffset) {
        this.borderDashOffset = borderDashOffset;
    }

    /** @see borderRadius 设置 */
    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
    }

    /** @see borderType 设置 */
    public void setBorderType(String borderType) {
        this.borderType = borderType;
    }

    /** @see borderWidth 设置 */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    /** @see shadowBlur 设置 */
    public void setShadowBlur(float shadowBlur) {
        this.shadowBlur = shadowBlur;
    }

    /** @see shadowColor 设置 */
    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    /** @see shadowOffsetX 设置 */
    public void setShadowOffsetX(float shadowOffsetX) {
        this.shadowOffsetX = shadowOffsetX;
    }

    /** @see shadowOffsetY 设置 */
    public void setShadowOffsetY(float shadowOffsetY) {
        this.shadowOffsetY = shadowOffsetY;
    }

}
