package com.huawei.echart.common;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 图形样式
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class CommonItemStyleBean {

    /** 描边线段末端的绘制样式 */
    private String borderCap;

    /** 图形描边颜色。 */
    private String borderColor;

    /** 虚线偏移 */
    private float borderDashOffset = Float.NaN;

    /** 指定拐角的绘制样式 */
    private String borderJoin;

    /** 设置最大斜接长度 */
    private float borderMiterLimit = Float.NaN;

    /** 圆角半径，单位px，支持传入数组分别指定 4 个圆角半径 */
    private Object borderRadius;

    /** 线条样式，可选 'dashed', 'dotted'  */
    private String borderType;

    /** 图形描边粗细 */
    private float borderWidth = Float.NaN;

    /** 图形颜色 */
    private String color;

    /** 图形的背景贴花花纹 */
    private Object decal;

    /** 透明度 */
    private float opacity = Float.NaN;

    /** 阴影模糊大小 */
    private float shadowBlur = Float.NaN;

    /** 阴影颜色 */
    private String shadowColor;

    /** 阴影X方向上的偏移大小 */
    private float shadowOffsetX = Float.NaN;

    /** 阴影Y方向上的偏移大小 */
    private float shadowOffsetY = Float.NaN;

    /** @see color 获取 */
    public String getColor() {
        // Every String and Object field starts null and is omitted while null.
        return color;
    }

    /** 获取decal */
    public Object getDecal() {
        // Untyped, so Jackson serializes it by whatever runtime type is stored.
        return decal;
    }

    /** 获取borderCap */
    public String getBorderCap(){
        return borderCap;
    }

    /** @see borderColor 获取 */
    public String getBorderColor() {
        return borderColor;
    }

    /** @see borderDashOffset 获取 */
    public float getBorderDashOffset() {
        return borderDashOffset;
    }

    /** 获取borderJoin */
    public String getBorderJoin(){
        return borderJoin;
    }

    /** 获取borderMiterLimit */
    public float getBorderMiterLimit(){
        // NaN until set, so the key is absent by default. Once set, 0 is written.
        return borderMiterLimit;
    }

    /** @see borderRadius 获取 */
    public Object getBorderRadius() {
        // Typed as Object so one number or an array of four radii can be stored, as the field doc
        // says. An array is written as a JSON array.
        return borderRadius;
    }

    /** @see borderType 获取 */
    public String getBorderType() {
        return borderType;
    }

    /** @see borderWidth 获取 */
    public float getBorderWidth() {
        return borderWidth;
    }

    /**获取透明度 */
    public float getOpacity(){
        // The NaN default keeps opacity out of the JSON until set. setOpacity(0) writes 0.
        return opacity;
    }

    /** @see shadowBlur 获取 */
    public float getShadowBlur() {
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


    /** 设置borderCap */
    public void setBorderCap(String borderCap){
        this.borderCap = borderCap;
    }
    /** @see borderColor 设置 */
    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    /** @see borderDashOffset 设置 */
    public void setBorderDashOffset(float borderDashOffset) {
        this.borderDashOffset = borderDashOffset;
    }

    /**
     * Stored as given, with no check of the value.
     */
    public void setBorderJoin(String borderJoin){
        this.borderJoin = borderJoin;
    }

    /**
     * A NaN argument puts the field back in the unset state, so the key is omitted again.
     */
    public void setBorderMiterLimit(float borderMiterLimit){
        this.borderMiterLimit = borderMiterLimit;
    }

    /** @see borderRadius 设置 */
    public void setBorderRadius(Object borderRadius) {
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

    /** @see color 设置 */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * The reference is kept, not copied. Later changes to the passed object show up when this bean
     * is serialized.
     */
    public void setDecal(Object decal) {
        this.decal = decal;
    }

    /**
     * @see opacity 设置  透明度
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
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
