/*
 * Carries the per-data-point parameters that a chart passes to formatter callbacks, as one mutable
 * property per key with plain getters and setters. CommonSeriesLabelFormatter reads value, and
 * TooltipFormatter reads name, value, color and seriesName from a list of these beans. Under the
 * class-level NON_DEFAULT rule, Jackson writes a property only when it differs from a freshly
 * constructed instance. As a result, null references and primitives still at 0 are left out of the
 * JSON.
 */
package com.huawei.echart.formatter;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class ParamBean {
    private String axisDim;
    private String axisId;
    /**
     * axisIndex, dataIndex, dimensionIndex, percent and seriesIndex are float primitives that
     * default to 0. A real index or percent of 0 therefore looks the same as unset and is left out
     * when serialized.
     */
    private float axisIndex;
    private String axisType;
    private String axisValue;
    private String axisValueLabel;
    // 此系列所使用的边框颜色
    private String borderColor;
    // 此系列所使用的颜色
    private String color;
    private String componentType;
    // 原始数据
    private Object data;
    // 从0开始，当前数据的索引
    private float dataIndex;
    // 点击事件的位置[x,y]
    private int[] dataPx;
    private float dimensionIndex;
    // 维度名列表
    private List<String> dimensionNames;
    /**
     * Typed as Object, so any mapping shape passes through unchanged.
     */
    private Object encode;
    // 上文所述 HTML 格式的标记
    private String marker;
    // 名称：X轴的分类名称，饼图的指标名
    private String name;
    // 百分比
    private float percent;
    private String seriesId;
    // 从0开始，系列在 option.series 中的 index
    private float seriesIndex;
    // 系列名称
    private String seriesName;
    // 系列类型
    private String seriesType;
    // 事件类型
    private String type;
    // 数据，Y轴数据值或饼图指标值
    private Object value;

    public String getAxisDim() {
        return axisDim;
    }

    public String getAxisId() {
        return axisId;
    }

    public float getAxisIndex() {
        return axisIndex;
    }

    public String getAxisType() {
        return axisType;
    }

    public String getAxisValue() {
        return axisValue;
    }

    public String getAxisValueLabel() {
        return axisValueLabel;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getColor() {
        return color;
    }

    public String getComponentType() {
        return componentType;
    }

    public Object getData() {
        return data;
    }

    public float getDataIndex() {
        return dataIndex;
    }

    public int[] getDataPx() {
        return dataPx;
    }

    public float getDimensionIndex() {
        return dimensionIndex;
    }

    /**
     * Returns the stored list itself, so edits made by the caller show up in this bean.
     */
    public List<String> getDimensionNames() {
        return dimensionNames;
    }

    public Object getEncode() {
        return encode;
    }

    public String getMarker() {
        return marker;
    }

    /**
     * TooltipFormatter uses this as the tooltip header, and reads it from the first entry of the
     * list only.
     */
    public String getName() {
        return name;
    }

    public float getPercent() {
        return percent;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public float getSeriesIndex() {
        return seriesIndex;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSeriesType() {
        return seriesType;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the raw value without conversion; CommonSeriesLabelFormatter and TooltipFormatter
     * decide how null and non-null values become text.
     */
    public Object getValue() {
        return value;
    }

    public void setAxisDim(String axisDim) {
        this.axisDim = axisDim;
    }

    public void setAxisId(String axisId) {
        this.axisId = axisId;
    }

    public void setAxisIndex(float axisIndex) {
        this.axisIndex = axisIndex;
    }

    public void setAxisType(String axisType) {
        this.axisType = axisType;
    }

    public void setAxisValue(String axisValue) {
        this.axisValue = axisValue;
    }

    public void setAxisValueLabel(String axisValueLabel) {
        this.axisValueLabel = axisValueLabel;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDataIndex(float dataIndex) {
        this.dataIndex = dataIndex;
    }

    public void setDataPx(int[] dataPx) {
        this.dataPx = dataPx;
    }

    public void setDimensionIndex(float dimensionIndex) {
        this.dimensionIndex = dimensionIndex;
    }

    public void setDimensionNames(List<String> dimensionNames) {
        this.dimensionNames = dimensionNames;
    }

    public void setEncode(Object encode) {
        this.encode = encode;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesIndex(float seriesIndex) {
        this.seriesIndex = seriesIndex;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSeriesType(String seriesType) {
        this.seriesType = seriesType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Accepts any Object, including null, which both formatters render as empty text.
     */
    public void setValue(Object value) {
        this.value = value;
    }
}
