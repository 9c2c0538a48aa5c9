/*
 * Describes a text style: color, font, box size, overflow handling, rich-text blocks, and text
 * border and shadow. Jackson turns it into a JSON object, writing only the properties changed from
 * a new instance. String and Object fields default to null and are dropped while null. Every float
 * field starts at Float.NaN, so an unset size or offset is omitted rather than sent as 0.
 * Subclasses such as SubTextStyleBean inherit these fields, and the same NaN-as-unset rule applies
 * to them.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class TextStyleBean {
    private String color;

    private String ellipsis;

    private String fontFamily;

    /**
     * Trace: a new bean writes no "fontSize"; setFontSize(0f) writes "fontSize":0 because 0
     * differs from the NaN default; setFontSize(Float.NaN) removes the key again, since Jackson
     * compares the boxed values and a NaN Float equals another NaN Float.
     */
    private float fontSize = Float.NaN;

    private String fontStyle;

    private String fontWeight;

    /**
     * height and width bound the text box; while both stay NaN, neither key is written.
     */
    private float height = Float.NaN;

    private float lineHeight = Float.NaN;

    private String overflow;

    /**
     * Untyped so a map of named style blocks can be passed, and Jackson writes it as a nested JSON
     * object; null entries inside it are dropped by the NON_NULL content rule.
     */
    private Object rich;

    private String textBorderColor;

    private float textBorderDashOffset = Float.NaN;

    private String textBorderType;

    private float textBorderWidth = Float.NaN;

    private float textShadowBlur = Float.NaN;

    private String textShadowColor;

    /**
     * A shadow offset of 0 is still written, because the default is NaN rather than 0.
     */
    private float textShadowOffsetX = Float.NaN;

    private float textShadowOffsetY = Float.NaN;

    private float width = Float.NaN;

    public String getColor() {
        return color;
    }

    public String getEllipsis() {
        return ellipsis;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public float getHeight() {
        return height;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public String getOverflow() {
        return overflow;
    }

    public Object getRich() {
        return rich;
    }

    public String getTextBorderColor() {
        return textBorderColor;
    }

    public float getTextBorderDashOffset() {
        return textBorderDashOffset;
    }

    public String getTextBorderType() {
        return textBorderType;
    }

    public float getTextBorderWidth() {
        return textBorderWidth;
    }

    public float getTextShadowBlur() {
        return textShadowBlur;
    }

    public String getTextShadowColor() {
        return textShadowColor;
    }

    public float getTextShadowOffsetX() {
        return textShadowOffsetX;
    }

    public float getTextShadowOffsetY() {
        return textShadowOffsetY;
    }

    public float getWidth() {
        return width;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEllipsis(String ellipsis) {
        this.ellipsis = ellipsis;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    /**
     * No range check is made, so negative or infinite sizes are stored and written as given.
     */
    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setOverflow(String overflow) {
        this.overflow = overflow;
    }

    public void setRich(Object rich) {
        this.rich = rich;
    }

    public void setTextBorderColor(String textBorderColor) {
        this.textBorderColor = textBorderColor;
    }

    public void setTextBorderDashOffset(float textBorderDashOffset) {
        this.textBorderDashOffset = textBorderDashOffset;
    }

    public void setTextBorderType(String textBorderType) {
        this.textBorderType = textBorderType;
    }

    public void setTextBorderWidth(float textBorderWidth) {
        this.textBorderWidth = textBorderWidth;
    }

    public void setTextShadowBlur(float textShadowBlur) {
        this.textShadowBlur = textShadowBlur;
    }

    public void setTextShadowColor(String textShadowColor) {
        this.textShadowColor = textShadowColor;
    }

    public void setTextShadowOffsetX(float textShadowOffsetX) {
        this.textShadowOffsetX = textShadowOffsetX;
    }

    public void setTextShadowOffsetY(float textShadowOffsetY) {
        this.textShadowOffsetY = textShadowOffsetY;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
