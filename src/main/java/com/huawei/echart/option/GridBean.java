/*
 * Describes one grid as a JavaBean that Jackson writes as a grid JSON object; area style fields
 * come from the superclass. Position fields are Object, so a number or a percent string can be
 * held, while width and height accept strings only. Under class-level NON_DEFAULT inclusion, null
 * fields and the NaN sentinels of z and borderWidth are omitted until set. zlevel starts at 0, so
 * it is omitted whenever it is 0.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.echart.common.CommonAreaStyleBean;
import com.huawei.echart.common.CommonTooltipBean;

/**
 * Grid配置项。直角坐标系内绘图网格。
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class GridBean extends CommonAreaStyleBean {

    /**
     * 网格的z值，序列化为z。
     */
    @JsonProperty("z")
    private float zVal = Float.NaN;

    /**
     * ID。
     */
    private String id;

    /**
     * 是否显示直角坐标系网格。
     */
    private Boolean show;

    /**
     * 网格组件离容器左侧的距离。
     * 0,200或10%的百分比。
     */
    private Object left;

    /**
     * 网格组件离容器上面的距离。
     * 0,200或10%的百分比。
     */
    private Object top;

    /**
     * 网格组件离容器右侧的距离。
     * 0,200或10%的百分比。
     */
    private Object right;

    /**
     * 网格组件离容器下面的距离。
     * 0,200或10%的百分比。
     */
    private Object bottom;

    /**
     * grid组件的宽度。
     * 0,200或10%,或auto（自适应）设置。
     */
    private String width;

    /**
     * grid组件的高度。
     * 0,200或10%,或auto（自适应）设值。
     */
    private String height;

    /**
     * 网格的zlevel分层。
     */
    private float zlevel;

    /**
     * 网格边框线宽。
     */
    private float borderWidth = Float.NaN;

    /**
     * 网格边框颜色。
     */
    private String borderColor;

    /**
     * 网格背景色。
     */
    private String backgroundColor;

    /**
     * 网格区域是否包含坐标轴的刻度标签。
     */
    private Boolean containLabel;

    /**
     * 每个网格坐标系独自提示框。
     */
    private CommonTooltipBean tooltip;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    /**
     * NaN when unset. A value of 0 differs from that default and is written, which allows an
     * explicit zero-width border.
     */
    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * Held as Object, so a number such as 200 is written as a JSON number and a string such as
     * "10%" as a JSON string.
     */
    public Object getBottom() {
        return bottom;
    }

    public Boolean getContainLabel() {
        return containLabel;
    }

    /**
     * Held as a String, so a pixel size must be passed as text, e.g. "200", and is written as a
     * JSON string.
     */
    public String getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public Object getLeft() {
        return left;
    }

    public Object getRight() {
        return right;
    }

    public Boolean getShow() {
        return show;
    }

    public CommonTooltipBean getTooltip() {
        return tooltip;
    }

    public Object getTop() {
        return top;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Defaults to 0 rather than NaN, so a zlevel of 0 can never be emitted explicitly; any nonzero
     * value is written.
     */
    public float getZlevel() {
        return zlevel;
    }

    /**
     * Reads the value written under key z. The implicit name zVal of this accessor joins it to the
     * annotated field, so the rename applies.
     */
    public float getzVal() {
        return zVal;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Passing Float.NaN restores the unset state and removes the key from the output.
     */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBottom(Object bottom) {
        this.bottom = bottom;
    }

    public void setContainLabel(Boolean containLabel) {
        this.containLabel = containLabel;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * No type check is made; any object is accepted and later serialized by its runtime type.
     */
    public void setLeft(Object left) {
        this.left = left;
    }

    public void setRight(Object right) {
        this.right = right;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setTooltip(CommonTooltipBean tooltip) {
        this.tooltip = tooltip;
    }

    public void setTop(Object top) {
        this.top = top;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Setting 0 has the same effect as never setting the field, because 0 equals the default and
     * is omitted.
     */
    public void setZlevel(float zlevel) {
        this.zlevel = zlevel;
    }

    /**
     * Passing Float.NaN resets z to unset, so the key is left out again.
     */
    public void setzVal(float zVal) {
        this.zVal = zVal;
    }
}
