/*
 * Describes one gauge series as a JavaBean whose fields Jackson writes as that series' JSON keys,
 * with nested beans for the pointer, axis line, ticks, labels, split lines, progress, title and
 * detail. Numeric settings start as NaN, and class-level NON_DEFAULT inclusion drops values equal
 * to a new instance's. As a result, a NaN field is omitted until set, which lets 0 be written as a
 * real value. Reference and Boolean fields use null the same way. Accessors only read and assign;
 * none checks ranges such as min below max or the order of the angles.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.GaugeAxisLabelBean;
import com.huawei.echart.attr.GaugeAxisLine;
import com.huawei.echart.attr.GaugeAxisTickBean;
import com.huawei.echart.attr.GaugePointerBean;
import com.huawei.echart.attr.GaugeProgressBean;
import com.huawei.echart.attr.GaugeSplitLineBean;
import com.huawei.echart.attr.SelectorLabelBean;
import com.huawei.echart.series.GaugeSeriesDataTitleBean;
import com.huawei.echart.series.SeriesCommonBean;

import java.util.List;

/**
 * 仪表盘配置参数。
 * Gauge配置项:仪表盘
 *
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class GaugeSeriesBean extends SeriesCommonBean {

    /**
     * 仪表盘的起始角度。
     */
    private float startAngle = Float.NaN;

    /**
     * 仪表盘的结束角度。
     */
    private float endAngle = Float.NaN;

    /**
     * 动画的缓动效果。
     */
    private String animationEasing;

    /**
     * 仪表盘的最小值。
     */
    private double min = Double.NaN;

    /**
     * 仪表盘的最大值。
     */
    private double max = Double.NaN;

    /**
     * 仪表盘刻度的分割段数。
     */
    private float splitNumber = Float.NaN;

    /**
     * 仪表盘半径。
     */
    private String radius;

    /**
     * 仪表的指针配置。
     */
    private GaugePointerBean pointer;

    /**
     * 仪表盘轴线的样式。
     */
    private GaugeAxisLine axisLine;

    /**
     * 仪表盘刻度的样式。
     */
    private GaugeAxisTickBean axisTick;

    /**
     * 仪表盘刻度标签的样式。
     */
    private GaugeAxisLabelBean axisLabel;

    /**
     * 分割线样式。
     */
    private GaugeSplitLineBean splitLine;

    /**
     * 进度样式。
     */
    private GaugeProgressBean progress;

    /**
     * 仪表盘标题。
     */
    private GaugeSeriesDataTitleBean title;

    /**
     * 仪表盘详情，用于显示数据。
     */
    private SelectorLabelBean detail;

    /**
     * 数据列表。
     * 描述：仪表盘数据，里面可以配置多项。
     */
    private List<Object> data;

    /**
     * 配色策略。
     */
    private String colorBy;

    /**
     * series系列图类型。
     */
    private String type;

    /**
     * 刻度是否顺时针增长。
     */
    private Boolean clockwise;

    /**
     * 仪表盘的中心位置，依次为横坐标和纵坐标。
     */
    private String[] center;

    /**
     * Returns the same field as getClockwise, so the result is null while unset. Unboxing it into
     * a boolean would then throw NullPointerException.
     */
    public Boolean isClockwise() {
        return clockwise;
    }

    /**
     * Overrides the inherited accessor to read this class's own field, so a value set through this
     * class is returned from here.
     */
    @Override
    public String getAnimationEasing() {
        return animationEasing;
    }

    public GaugeAxisLabelBean getAxisLabel() {
        return axisLabel;
    }

    public GaugeAxisLine getAxisLine() {
        return axisLine;
    }

    public GaugeAxisTickBean getAxisTick() {
        return axisTick;
    }

    /**
     * Returns the stored array itself, so writing into it changes the bean's center.
     */
    public String[] getCenter() {
        return center;
    }

    public Boolean getClockwise() {
        return clockwise;
    }

    public String getColorBy() {
        return colorBy;
    }

    /**
     * Typed as List of Object, so entries of any kind are written as they are, with no conversion
     * here.
     */
    public List<Object> getData() {
        return data;
    }

    public SelectorLabelBean getDetail() {
        return detail;
    }

    public float getEndAngle() {
        return endAngle;
    }

    /**
     * NaN while unset and then left out of the JSON. Min and max are independent, so setting only
     * one writes only that key.
     */
    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public GaugePointerBean getPointer() {
        return pointer;
    }

    public GaugeProgressBean getProgress() {
        return progress;
    }

    public String getRadius() {
        return radius;
    }

    public GaugeSplitLineBean getSplitLine() {
        return splitLine;
    }

    /**
     * Held as a float, so a fractional value is written as given. NaN means unset.
     */
    public float getSplitNumber() {
        return splitNumber;
    }

    /**
     * NaN while unset. Angles are not normalized, so a value such as 225 or -45 is passed through
     * exactly as set.
     */
    public float getStartAngle() {
        return startAngle;
    }

    public GaugeSeriesDataTitleBean getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public void setAnimationEasing(String animationEasing) {
        this.animationEasing = animationEasing;
    }

    public void setAxisLabel(GaugeAxisLabelBean axisLabel) {
        this.axisLabel = axisLabel;
    }

    public void setAxisLine(GaugeAxisLine axisLine) {
        this.axisLine = axisLine;
    }

    public void setAxisTick(GaugeAxisTickBean axisTick) {
        this.axisTick = axisTick;
    }

    /**
     * Keeps the caller's array reference with no length check, so an array of any length is
     * written as given.
     */
    public void setCenter(String[] center) {
        this.center = center;
    }

    public void setClockwise(Boolean clockwise) {
        this.clockwise = clockwise;
    }

    public void setColorBy(String colorBy) {
        this.colorBy = colorBy;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setDetail(SelectorLabelBean detail) {
        this.detail = detail;
    }

    public void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
    }

    /**
     * Accepts any double, including infinities. Passing NaN restores the unset state and drops the
     * key.
     */
    public void setMax(double max) {
        this.max = max;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setPointer(GaugePointerBean pointer) {
        this.pointer = pointer;
    }

    public void setProgress(GaugeProgressBean progress) {
        this.progress = progress;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setSplitLine(GaugeSplitLineBean splitLine) {
        this.splitLine = splitLine;
    }

    public void setSplitNumber(float splitNumber) {
        this.splitNumber = splitNumber;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void setTitle(GaugeSeriesDataTitleBean title) {
        this.title = title;
    }

    /**
     * A plain string that nothing restricts to a gauge value; whatever is set is written as the
     * type key.
     */
    public void setType(String type) {
        this.type = type;
    }
}
