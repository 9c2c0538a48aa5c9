/*
 * Holds the options of one scatter series as a plain bean that Jackson writes out as a JSON
 * object, with one key for each getter and setter pair. Under the class-level NON_DEFAULT rule,
 * Jackson compares each property with a freshly constructed ScatterBean and writes only the values
 * that differ. Unset int and float fields (0) and null references are therefore left out. Fields
 * typed Object take whatever value the caller stores, so one key can carry a number, string, array
 * or map. @Keep keeps the class and its members through code shrinking, so Jackson's reflective
 * lookup still finds them by name.
 */
package com.huawei.echart.attr;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.echart.common.CommonItemStyleBean;
import com.huawei.echart.series.SeriesBean;

/**
 * NON_DEFAULT makes any int left at 0 vanish from the output, so setCalendarIndex(0) writes
 * nothing and 0 cannot be sent explicitly through these fields. NON_NULL on content drops null
 * entries inside map-valued properties.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
@Keep
public class ScatterBean extends SeriesBean {


    private int calendarIndex;

    /**
     * The Boolean fields are boxed so that null means "not set" and is omitted, while an explicit
     * false differs from the null default and is written as false.
     */
    private Boolean clip;

    private String colorBy;

    private String coordinateSystem;

    private String cursor;

    /**
     * Untyped, so it can hold a list of points, nested arrays or objects; Jackson serializes it by
     * its runtime type.
     */
    private Object data;

    private int dataGroupId;

    private int datasetIndex;

    private Object dimensions;

    private Object encode;

    private int geoIndex;

    private CommonItemStyleBean itemStyle;

    private ScatterLabelBean label;

    private Boolean large;

    /**
     * Unlike the float fields in the other label and style beans, which start at Float.NaN, this
     * one starts at 0, so a threshold of 0 is omitted rather than written.
     */
    private float largeThreshold;

    private int polarIndex;

    /**
     * Same 0 default as largeThreshold: setProgressive(0f) produces no "progressive" key at all.
     */
    private float progressive;

    private float progressiveThreshold;

    private Boolean selectedMode;

    private String seriesLayoutBy;

    private Boolean silent;

    private Boolean smooth;

    private Object symbol;

    private Boolean symbolKeepAspect;

    /**
     * Kept as an array, so it is written as a JSON array such as [0, "50%"], mixing numbers and
     * strings.
     */
    private Object[] symbolOffset;

    private Object symbolRotate;

    private Object symbolSize;

    private String type;

    private int zlevel;

    private int xAxisIndex;

    private int yAxisIndex;

    /**
     * The JSON key is "z", not "zIndexVal"; with an int default of 0, a z of 0 is never written.
     */
    @JsonProperty(value = "z")
    private int zIndexVal;

    public int getCalendarIndex() {
        return calendarIndex;
    }

    public Boolean getClip() {
        return clip;
    }

    public String getColorBy() {
        return colorBy;
    }

    public String getCoordinateSystem() {
        return coordinateSystem;
    }

    public String getCursor() {
        return cursor;
    }

    public Object getData() {
        return data;
    }

    public int getDataGroupId() {
        return dataGroupId;
    }

    public int getDatasetIndex() {
        return datasetIndex;
    }

    public Object getDimensions() {
        return dimensions;
    }

    public Object getEncode() {
        return encode;
    }

    public int getGeoIndex() {
        return geoIndex;
    }

    public CommonItemStyleBean getItemStyle() {
        return itemStyle;
    }

    public ScatterLabelBean getLabel() {
        return label;
    }

    public Boolean getLarge() {
        return large;
    }

    public float getLargeThreshold() {
        return largeThreshold;
    }

    public int getPolarIndex() {
        return polarIndex;
    }

    public float getProgressive() {
        return progressive;
    }

    public float getProgressiveThreshold() {
        return progressiveThreshold;
    }

    public Boolean getSelectedMode() {
        return selectedMode;
    }

    public String getSeriesLayoutBy() {
        return seriesLayoutBy;
    }

    public Boolean getSilent() {
        return silent;
    }

    public Boolean getSmooth() {
        return smooth;
    }

    public Object getSymbol() {
        return symbol;
    }

    public Boolean getSymbolKeepAspect() {
        return symbolKeepAspect;
    }

    public Object[] getSymbolOffset() {
        return symbolOffset;
    }

    public Object getSymbolRotate() {
        return symbolRotate;
    }

    public Object getSymbolSize() {
        return symbolSize;
    }

    public String getType() {
        return type;
    }

    public int getZlevel() {
        return zlevel;
    }

    /**
     * The lowercase x after "get" makes Jackson derive the name "xAxisIndex", which matches the
     * field; a getter named getXAxisIndex would be mangled to "xaxisIndex".
     */
    public int getxAxisIndex() {
        return xAxisIndex;
    }

    public int getyAxisIndex() {
        return yAxisIndex;
    }

    public int getzIndexVal() {
        return zIndexVal;
    }

    public void setCalendarIndex(int calendarIndex) {
        this.calendarIndex = calendarIndex;
    }

    public void setClip(Boolean clip) {
        this.clip = clip;
    }

    public void setColorBy(String colorBy) {
        this.colorBy = colorBy;
    }

    public void setCoordinateSystem(String coordinateSystem) {
        this.coordinateSystem = coordinateSystem;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDataGroupId(int dataGroupId) {
        this.dataGroupId = dataGroupId;
    }

    public void setDatasetIndex(int datasetIndex) {
        this.datasetIndex = datasetIndex;
    }

    public void setDimensions(Object dimensions) {
        this.dimensions = dimensions;
    }

    public void setEncode(Object encode) {
        this.encode = encode;
    }

    public void setGeoIndex(int geoIndex) {
        this.geoIndex = geoIndex;
    }

    /**
     * The parameter name differs from the field, but the value is still stored as itemStyle and
     * written under the key "itemStyle".
     */
    public void setItemStyle(CommonItemStyleBean commonItemStyle) {
        this.itemStyle = commonItemStyle;
    }

    public void setLabel(ScatterLabelBean label) {
        this.label = label;
    }

    public void setLarge(Boolean large) {
        this.large = large;
    }

    public void setLargeThreshold(float largeThreshold) {
        this.largeThreshold = largeThreshold;
    }

    public void setPolarIndex(int polarIndex) {
        this.polarIndex = polarIndex;
    }

    public void setProgressive(float progressive) {
        this.progressive = progressive;
    }

    public void setProgressiveThreshold(float progressiveThreshold) {
        this.progressiveThreshold = progressiveThreshold;
    }

    public void setSelectedMode(Boolean selectedMode) {
        this.selectedMode = selectedMode;
    }

    public void setSeriesLayoutBy(String seriesLayoutBy) {
        this.seriesLayoutBy = seriesLayoutBy;
    }

    public void setSilent(Boolean silent) {
        this.silent = silent;
    }

    public void setSmooth(Boolean smooth) {
        this.smooth = smooth;
    }

    public void setSymbol(Object symbol) {
        this.symbol = symbol;
    }

    public void setSymbolKeepAspect(Boolean symbolKeepAspect) {
        this.symbolKeepAspect = symbolKeepAspect;
    }

    /**
     * Stores the caller's array reference as is, so later changes to that array show up in the
     * next serialization.
     */
    public void setSymbolOffset(Object[] symbolOffset) {
        this.symbolOffset = symbolOffset;
    }

    public void setSymbolRotate(Object symbolRotate) {
        this.symbolRotate = symbolRotate;
    }

    public void setSymbolSize(Object symbolSize) {
        this.symbolSize = symbolSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZlevel(int zlevel) {
        this.zlevel = zlevel;
    }

    public void setxAxisIndex(int xAxisIndex) {
        this.xAxisIndex = xAxisIndex;
    }

    public void setyAxisIndex(int yAxisIndex) {
        this.yAxisIndex = yAxisIndex;
    }

    public void setzIndexVal(int zIndexVal) {
        this.zIndexVal = zIndexVal;
    }
}
