/*
 * Holds label layout options as a bean that Jackson serializes: offsets, rotation, size,
 * alignment, x/y position, guide-line points, overlap handling, font size and dragging. Callers
 * set only the options they need, and the rest stay out of the JSON.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_DEFAULT makes Jackson compare each property with a freshly constructed instance and drop
 * values that match it. Floats still at NaN and references still null are therefore omitted, and
 * setting a float back to NaN removes it from the output again.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class LabelLayoutBean {
    /**
     * NaN marks "unset" for every float field in this class; 0 is a real value and would be
     * written.
     */
    private float dx = Float.NaN;
    private float dy = Float.NaN;
    private float rotate = Float.NaN;
    private String labelLinePoints;
    private float width = Float.NaN;
    private float height = Float.NaN;
    private float align = Float.NaN;
    private float verticalAlign = Float.NaN;

    /**
     * The annotation renames the property, so xPos appears as x and yPos as y in the JSON, while
     * the accessors keep the xPos/yPos spelling.
     */
    @JsonProperty("x")
    private String xPos;
    @JsonProperty("y")
    private String yPos;
    /**
     * The Boolean wrapper lets null mean unset; an explicit false differs from the null default
     * and is serialized.
     */
    private Boolean hideOverlap;
    private float fontSize = Float.NaN;
    private Boolean draggable;
    private String moveOverlap;


    public float getAlign() {
        return align;
    }

    public float getDx() {
        return dx;
    }

    public float getDy() {
        return dy;
    }

    public float getFontSize() {
        return fontSize;
    }

    public float getHeight() {
        return height;
    }

    public String getLabelLinePoints() {
        return labelLinePoints;
    }

    public String getMoveOverlap() {
        return moveOverlap;
    }

    public float getRotate() {
        return rotate;
    }

    public float getVerticalAlign() {
        return verticalAlign;
    }

    public float getWidth() {
        return width;
    }

    public String getxPos() {
        return xPos;
    }

    public String getyPos() {
        return yPos;
    }

    public Boolean isDraggable() {
        return draggable;
    }

    public Boolean isHideOverlap() {
        return hideOverlap;
    }

    public void setAlign(float align) {
        this.align = align;
    }

    public void setDraggable(Boolean draggable) {
        this.draggable = draggable;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setHideOverlap(Boolean hideOverlap) {
        this.hideOverlap = hideOverlap;
    }

    public void setLabelLinePoints(String labelLinePoints) {
        this.labelLinePoints = labelLinePoints;
    }

    public void setMoveOverlap(String moveOverlap) {
        this.moveOverlap = moveOverlap;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setVerticalAlign(float verticalAlign) {
        this.verticalAlign = verticalAlign;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setxPos(String xPos) {
        this.xPos = xPos;
    }

    public void setyPos(String yPos) {
        this.yPos = yPos;
    }
}
