/*
 * Models one Cartesian axis of a chart option as a flat mutable bean that Jackson turns into JSON,
 * with nested beans for label, line, tick, split and pointer styling. Each type marks "unset" its
 * own way: references and Boolean wrappers start as null, and float and double numbers start as
 * NaN. The class-level NON_DEFAULT rule drops any property equal to its value in a freshly
 * constructed instance. As a result, only properties a caller actually set reach the JSON, and a
 * numeric 0 is still written because it differs from NaN.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.AnimationBean;
import com.huawei.echart.attr.AxisLabelBean;
import com.huawei.echart.attr.AxisLineBean;
import com.huawei.echart.attr.AxisSplitAreaBean;
import com.huawei.echart.attr.AxisTickBean;
import com.huawei.echart.attr.MinorTickBean;
import com.huawei.echart.attr.SplitLineBean;
import com.huawei.echart.common.CommonPaddingBorderBean;
import com.huawei.echart.common.CommonSplitLineBean;

import java.util.List;

/**
 * 直角坐标系 grid 中的坐标轴
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class AxisBean extends AnimationBean {
    /**
     * Boolean wrappers are used instead of primitives to keep three states: null is left out of
     * the JSON, while true and false are both written.
     */
    private Boolean alignTicks;
    private AxisLabelBean axisLabel;
    private AxisLineBean axisLine;
    private AxisPointerBean axisPointer;
    private AxisTickBean axisTick;
    /**
     * Typed as Object, so any JSON shape the caller builds is passed through unchanged.
     */
    private Object boundaryGap;
    /**
     * Category entries are typed as Object, so plain values and per-item objects can be mixed in
     * one list.
     */
    private List<Object> data;
    /**
     * NaN marks this field as unset; test it with Float.isNaN, because NaN == NaN is false.
     */
    private float gridIndex = Float.NaN;
    private String id;
    /**
     * interval, max and min use double, so they keep more precision than the float fields; NaN
     * still means unset.
     */
    private double interval = Double.NaN;
    private Boolean inverse;
    private float logBase = Float.NaN;
    private double max = Double.NaN;
    private float maxInterval = Float.NaN;
    private double min = Double.NaN;
    private float minInterval = Float.NaN;
    private CommonSplitLineBean minorSplitLine;
    private MinorTickBean minorTick;
    private String name;
    private float nameGap = Float.NaN;
    private String nameLocation;
    private float nameRotate = Float.NaN;
    private CommonPaddingBorderBean nameTextStyle;
    private float offset = Float.NaN;
    /**
     * Typed as Object like boundaryGap, so any value shape is written unchanged.
     */
    private Object position;
    private Boolean scale;
    private Boolean show;
    private Boolean silent;
    private AxisSplitAreaBean splitArea;
    private SplitLineBean splitLine;
    private float splitNumber = Float.NaN;
    private Boolean triggerEvent;
    private String type;

    public Boolean getAlignTicks() {
        return alignTicks;
    }

    /**
     * Nested beans are returned as stored, so a caller can modify them in place without calling
     * the setter again.
     */
    public AxisLabelBean getAxisLabel() {
        return axisLabel;
    }

    public AxisLineBean getAxisLine() {
        return axisLine;
    }

    public AxisPointerBean getAxisPointer() {
        return axisPointer;
    }

    public AxisTickBean getAxisTick() {
        return axisTick;
    }

    public Object getBoundaryGap() {
        return boundaryGap;
    }

    public List<Object> getData() {
        return data;
    }

    public float getGridIndex() {
        return gridIndex;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns NaN when never set. Check it with Double.isNaN before using it in arithmetic,
     * because NaN spreads into every result.
     */
    public double getInterval() {
        return interval;
    }

    public Boolean getInverse() {
        return inverse;
    }

    public float getLogBase() {
        return logBase;
    }

    /**
     * Follows the same NaN rule as getInterval: for example, if max was never set, it returns NaN,
     * and max - min is NaN too.
     */
    public double getMax() {
        return max;
    }

    public float getMaxInterval() {
        return maxInterval;
    }

    public double getMin() {
        return min;
    }

    public float getMinInterval() {
        return minInterval;
    }

    public CommonSplitLineBean getMinorSplitLine() {
        return minorSplitLine;
    }

    public MinorTickBean getMinorTick() {
        return minorTick;
    }

    public String getName() {
        return name;
    }

    public float getNameGap() {
        return nameGap;
    }

    public String getNameLocation() {
        return nameLocation;
    }

    public float getNameRotate() {
        return nameRotate;
    }

    public CommonPaddingBorderBean getNameTextStyle() {
        return nameTextStyle;
    }

    public float getOffset() {
        return offset;
    }

    public Object getPosition() {
        return position;
    }

    public Boolean getScale() {
        return scale;
    }

    public Boolean getShow() {
        return show;
    }

    public Boolean getSilent() {
        return silent;
    }

    public AxisSplitAreaBean getSplitArea() {
        return splitArea;
    }

    public SplitLineBean getSplitLine() {
        return splitLine;
    }

    public float getSplitNumber() {
        return splitNumber;
    }

    public Boolean getTriggerEvent() {
        return triggerEvent;
    }

    public String getType() {
        return type;
    }

    public void setAlignTicks(Boolean alignTicks) {
        this.alignTicks = alignTicks;
    }

    public void setAxisLabel(AxisLabelBean axisLabel) {
        this.axisLabel = axisLabel;
    }

    public void setAxisLine(AxisLineBean axisLine) {
        this.axisLine = axisLine;
    }

    public void setAxisPointer(AxisPointerBean axisPointer) {
        this.axisPointer = axisPointer;
    }

    public void setAxisTick(AxisTickBean axisTick) {
        this.axisTick = axisTick;
    }

    public void setBoundaryGap(Object boundaryGap) {
        this.boundaryGap = boundaryGap;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setGridIndex(float gridIndex) {
        this.gridIndex = gridIndex;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Passing Double.NaN restores the unset state, so the property disappears from the JSON again.
     */
    public void setInterval(double interval) {
        this.interval = interval;
    }

    public void setInverse(Boolean inverse) {
        this.inverse = inverse;
    }

    public void setLogBase(float logBase) {
        this.logBase = logBase;
    }

    /**
     * Any finite value, including 0.0, differs from the NaN default and is therefore written.
     */
    public void setMax(double max) {
        this.max = max;
    }

    public void setMaxInterval(float maxInterval) {
        this.maxInterval = maxInterval;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setMinInterval(float minInterval) {
        this.minInterval = minInterval;
    }

    public void setMinorSplitLine(CommonSplitLineBean minorSplitLine) {
        this.minorSplitLine = minorSplitLine;
    }

    public void setMinorTick(MinorTickBean minorTick) {
        this.minorTick = minorTick;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameGap(float nameGap) {
        this.nameGap = nameGap;
    }

    public void setNameLocation(String nameLocation) {
        this.nameLocation = nameLocation;
    }

    public void setNameRotate(float nameRotate) {
        this.nameRotate = nameRotate;
    }

    public void setNameTextStyle(CommonPaddingBorderBean nameTextStyle) {
        this.nameTextStyle = nameTextStyle;
    }

    /**
     * Float fields follow the same rule: Float.NaN clears the value, and anything else is written.
     */
    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public void setScale(Boolean scale) {
        this.scale = scale;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setSilent(Boolean silent) {
        this.silent = silent;
    }

    public void setSplitArea(AxisSplitAreaBean splitArea) {
        this.splitArea = splitArea;
    }

    public void setSplitLine(SplitLineBean splitLine) {
        this.splitLine = splitLine;
    }

    /**
     * splitNumber is a float, so a count such as 5 is held as 5.0f and serialized as 5.0.
     */
    public void setSplitNumber(float splitNumber) {
        this.splitNumber = splitNumber;
    }

    public void setTriggerEvent(Boolean triggerEvent) {
        this.triggerEvent = triggerEvent;
    }

    /**
     * type is a free string that is not checked here; whatever the caller sets is written as is.
     */
    public void setType(String type) {
        this.type = type;
    }
}
