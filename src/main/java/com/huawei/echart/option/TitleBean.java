/*
 * Holds the settings of a chart title as a mutable bean that Jackson turns into JSON. It covers
 * the title text and subtitle with their styles, an optional link and target, position strings for
 * the four sides, the gap between the texts and the layer order. Padding and border settings come
 * from the parent class. The class-level JsonInclude with NON_DEFAULT leaves out each property
 * whose value still equals what a freshly constructed instance holds. That keeps unset nulls and
 * NaN floats out of the output, so callers set only what they want emitted.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.echart.attr.SubTextStyleBean;
import com.huawei.echart.attr.TextStyleBean;
import com.huawei.echart.common.CommonPaddingBorderBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class TitleBean extends CommonPaddingBorderBean {

    private String id;

    /**
     * Boxed Boolean so that null means not set and is dropped from the JSON, while an explicit
     * false differs from the default and is still written.
     */
    private Boolean show;

    private String text;

    private String link;

    private String target;

    private TextStyleBean textStyle;

    private SubTextStyleBean subtextStyle;

    private String textVerticalAlign;

    /**
     * NaN marks the gap as unset because a primitive float cannot be null. While it stays NaN it
     * equals the default instance's value and is left out of the JSON. Setting it to 10 makes it
     * appear as itemGap: 10.0.
     */
    private float itemGap = Float.NaN;

    private String top;

    private String right;

    private String bottom;

    private String left;

    /**
     * Serialized under the key z instead of the field name, and omitted while it keeps its NaN
     * starting value.
     */
    @JsonProperty("z")
    private float zVal = Float.NaN;

    /**
     * Written under the all-lowercase key zlevel, and kept out of the output until a number
     * replaces the NaN start.
     */
    @JsonProperty("zlevel")
    private float zLevel= Float.NaN ;

    private Boolean triggerEvent;

    public String getBottom() {
        return bottom;
    }

    public String getId() {
        return id;
    }

    public float getItemGap() {
        return itemGap;
    }

    public String getLeft() {
        return left;
    }

    public String getLink() {
        return link;
    }

    public String getRight() {
        return right;
    }

    public Boolean getShow() {
        return show;
    }

    public SubTextStyleBean getSubtextStyle() {
        return subtextStyle;
    }

    public String getTarget() {
        return target;
    }

    public String getText() {
        return text;
    }

    public TextStyleBean getTextStyle() {
        return textStyle;
    }

    public String getTextVerticalAlign() {
        return textVerticalAlign;
    }

    public String getTop() {
        return top;
    }

    public Boolean getTriggerEvent() {
        return triggerEvent;
    }

    /**
     * The getter names keep the lowercase prefix (getzLevel, getzVal), so Jackson derives the
     * property names zLevel and zVal and ties them to the annotated fields and their renamed keys.
     */
    public float getzLevel() {
        return zLevel;
    }

    public float getzVal() {
        return zVal;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemGap(float itemGap) {
        this.itemGap = itemGap;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setSubtextStyle(SubTextStyleBean subtextStyle) {
        this.subtextStyle = subtextStyle;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextStyle(TextStyleBean textStyle) {
        this.textStyle = textStyle;
    }

    public void setTextVerticalAlign(String textVerticalAlign) {
        this.textVerticalAlign = textVerticalAlign;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setTriggerEvent(Boolean triggerEvent) {
        this.triggerEvent = triggerEvent;
    }

    public void setzLevel(float zLevel) {
        this.zLevel = zLevel;
    }

    public void setzVal(float zVal) {
        this.zVal = zVal;
    }

}
