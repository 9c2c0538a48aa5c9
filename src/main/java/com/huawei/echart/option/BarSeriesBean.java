/*
 * Configures one bar series on top of the shared series bean, adding bar sizing, gaps, stacking,
 * background, large-data and progressive rendering settings, plus the data list. Jackson
 * serializes it with the class-level NON_DEFAULT rule, which leaves out null references, null
 * Boolean wrappers and float fields still at their NaN default. Only values set explicitly reach
 * the JSON, and a numeric 0 counts as set.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.LabelLayoutBean;
import com.huawei.echart.common.CommonItemStyleBean;
import com.huawei.echart.series.SeriesCommonBean;

import java.util.List;

/**
 * 柱状图系列配置
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class BarSeriesBean extends SeriesCommonBean {
    /**
     * Declared here and exposed through overriding accessors, so reads and writes on a
     * BarSeriesBean use this field rather than whatever the superclass accessors use.
     */
    private String animationEasing;
    private CommonItemStyleBean backgroundStyle;
    /**
     * Gap and width settings are Strings, so they carry text such as "30%" or "20". barWidth alone
     * is typed Object and accepts either a number or text.
     */
    private String barCategoryGap;
    private String barGap;
    private String barMaxWidth;
    private String barMinWidth;
    /**
     * NaN defaults mark these minimums and thresholds as unset; test them with Float.isNaN.
     */
    private float barMinAngle = Float.NaN;
    private float barMinHeight = Float.NaN;
    private Object barWidth;
    private Boolean clip;
    private String colorBy;
    private String cursor;
    /**
     * Elements are typed Object, so plain numbers and per-item objects can sit in the same list.
     */
    private List<Object> data;
    private LabelLayoutBean labelLayout;
    private Boolean large;
    private float largeThreshold = Float.NaN;
    private float progressive = Float.NaN;
    private String progressiveChunkMode;
    private float progressiveThreshold = Float.NaN;
    private Boolean realtimeSort;
    private Boolean roundCap;
    private Boolean showBackground;
    private String stack;
    private String stackStrategy;
    /**
     * type is not preset; if it is left null, it is omitted from the JSON like the other unset
     * fields.
     */
    private String type;

    /**
     * Returns only the value set through this class's setAnimationEasing.
     */
    @Override
    public String getAnimationEasing() {
        return animationEasing;
    }

    public CommonItemStyleBean getBackgroundStyle() {
        return backgroundStyle;
    }

    public String getBarCategoryGap() {
        return barCategoryGap;
    }

    public String getBarGap() {
        return barGap;
    }

    public String getBarMaxWidth() {
        return barMaxWidth;
    }

    public float getBarMinAngle() {
        return barMinAngle;
    }

    public float getBarMinHeight() {
        return barMinHeight;
    }

    public String getBarMinWidth() {
        return barMinWidth;
    }

    public Object getBarWidth() {
        return barWidth;
    }

    public Boolean getClip() {
        return clip;
    }

    public String getColorBy() {
        return colorBy;
    }

    public String getCursor() {
        return cursor;
    }

    public List<Object> getData() {
        return data;
    }

    public LabelLayoutBean getLabelLayout() {
        return labelLayout;
    }

    public Boolean getLarge() {
        return large;
    }

    public float getLargeThreshold() {
        return largeThreshold;
    }

    public float getProgressive() {
        return progressive;
    }

    public String getProgressiveChunkMode() {
        return progressiveChunkMode;
    }

    public float getProgressiveThreshold() {
        return progressiveThreshold;
    }

    public Boolean getRealtimeSort() {
        return realtimeSort;
    }

    public Boolean getRoundCap() {
        return roundCap;
    }

    public Boolean getShowBackground() {
        return showBackground;
    }

    public String getStack() {
        return stack;
    }

    public String getStackStrategy() {
        return stackStrategy;
    }

    public String getType() {
        return type;
    }

    /**
     * Because this overrides the inherited setter, the value lands in this class's field and is
     * read back only through the overriding getter.
     */
    @Override
    public void setAnimationEasing(String animationEasing) {
        this.animationEasing = animationEasing;
    }

    public void setBackgroundStyle(CommonItemStyleBean backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }

    public void setBarCategoryGap(String barCategoryGap) {
        this.barCategoryGap = barCategoryGap;
    }

    public void setBarGap(String barGap) {
        this.barGap = barGap;
    }

    public void setBarMaxWidth(String barMaxWidth) {
        this.barMaxWidth = barMaxWidth;
    }

    /**
     * Accepts any float; passing Float.NaN clears the minimum angle.
     */
    public void setBarMinAngle(float barMinAngle) {
        this.barMinAngle = barMinAngle;
    }

    public void setBarMinHeight(float barMinHeight) {
        this.barMinHeight = barMinHeight;
    }

    public void setBarMinWidth(String barMinWidth) {
        this.barMinWidth = barMinWidth;
    }

    public void setBarWidth(Object barWidth) {
        this.barWidth = barWidth;
    }

    public void setClip(Boolean clip) {
        this.clip = clip;
    }

    public void setColorBy(String colorBy) {
        this.colorBy = colorBy;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    /**
     * Stores the caller's list itself, so items the caller adds to it later appear when the bean
     * is serialized.
     */
    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setLabelLayout(LabelLayoutBean labelLayout) {
        this.labelLayout = labelLayout;
    }

    public void setLarge(Boolean large) {
        this.large = large;
    }

    /**
     * Setting 0 still writes largeThreshold, because 0 differs from the NaN default.
     */
    public void setLargeThreshold(float largeThreshold) {
        this.largeThreshold = largeThreshold;
    }

    public void setProgressive(float progressive) {
        this.progressive = progressive;
    }

    public void setProgressiveChunkMode(String progressiveChunkMode) {
        this.progressiveChunkMode = progressiveChunkMode;
    }

    /**
     * Follows the same NaN rule: Float.NaN clears the threshold, and any other value is written.
     */
    public void setProgressiveThreshold(float progressiveThreshold) {
        this.progressiveThreshold = progressiveThreshold;
    }

    public void setRealtimeSort(Boolean realtimeSort) {
        this.realtimeSort = realtimeSort;
    }

    public void setRoundCap(Boolean roundCap) {
        this.roundCap = roundCap;
    }

    public void setShowBackground(Boolean showBackground) {
        this.showBackground = showBackground;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public void setStackStrategy(String stackStrategy) {
        this.stackStrategy = stackStrategy;
    }

    /**
     * The string is not validated and is written as is as the series type.
     */
    public void setType(String type) {
        this.type = type;
    }
}
