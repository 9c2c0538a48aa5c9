/*
 * Base set of series options serialized to JSON, built on the animation settings of its parent. It
 * adds identity through id and name, emphasis styling, legend hover linking, a tooltip, and the
 * mark area, mark line and mark point blocks. SeriesCommonBean extends it with data-binding and
 * axis options. NON_DEFAULT keeps null references and the NaN float out of the output.
 */
package com.huawei.echart.series;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.AnimationBean;
import com.huawei.echart.attr.MarkAreaBean;
import com.huawei.echart.attr.MarkLineBean;
import com.huawei.echart.attr.MarkPointEmphasisBean;
import com.huawei.echart.common.CommonTooltipBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SeriesBean extends AnimationBean {

    /**
     * Shadows the parent's animation delay with a field of this class, starting at NaN so it is
     * omitted until set. The overridden getter and setter read and write only this field.
     */
    private float animationDelayUpdate = Float.NaN;

    private SeriesEmphasisBean emphasis;

    private String id;

    private Boolean legendHoverLink;

    private MarkAreaBean markArea;

    private MarkLineBean markLine;

    /**
     * The mark point is typed MarkPointEmphasisBean, the same type SeriesDataBean uses for its
     * per-item emphasis.
     */
    private MarkPointEmphasisBean markPoint;

    private String name;

    private CommonTooltipBean tooltip;

    @Override
    public float getAnimationDelayUpdate() {
        return animationDelayUpdate;
    }

    public SeriesEmphasisBean getEmphasis() {
        return emphasis;
    }

    public String getId() {
        return id;
    }

    public Boolean getLegendHoverLink() {
        return legendHoverLink;
    }

    public MarkAreaBean getMarkArea() {
        return markArea;
    }

    public MarkLineBean getMarkLine() {
        return markLine;
    }

    public MarkPointEmphasisBean getMarkPoint() {
        return markPoint;
    }

    public String getName() {
        return name;
    }

    public CommonTooltipBean getTooltip() {
        return tooltip;
    }

    @Override
    public void setAnimationDelayUpdate(float animationDelayUpdate) {
        this.animationDelayUpdate = animationDelayUpdate;
    }

    public void setEmphasis(SeriesEmphasisBean emphasis) {
        this.emphasis = emphasis;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLegendHoverLink(Boolean legendHoverLink) {
        this.legendHoverLink = legendHoverLink;
    }

    public void setMarkArea(MarkAreaBean markArea) {
        this.markArea = markArea;
    }

    public void setMarkLine(MarkLineBean markLine) {
        this.markLine = markLine;
    }

    public void setMarkPoint(MarkPointEmphasisBean markPoint) {
        this.markPoint = markPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTooltip(CommonTooltipBean tooltip) {
        this.tooltip = tooltip;
    }

}
