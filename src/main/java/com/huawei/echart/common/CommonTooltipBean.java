package com.huawei.echart.common;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.echart.attr.TextStyleBean;
import com.huawei.echart.attr.TooltipAxisPointerBean;
import com.huawei.echart.formatter.ParamBean;
import com.huawei.echart.formatter.TooltipFormatter;

import java.util.List;
import java.util.Map;

/**
 * 提示框配置
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class CommonTooltipBean {

    /** 坐标轴指示器配置项 */
    private TooltipAxisPointerBean axisPointer;

    /** 提示框浮层的背景颜色 */
    private String backgroundColor;

    /** 提示框浮层的边框颜色 */
    private String borderColor;

    /** 提示框浮层的边框宽 */
    private float borderWidth;

    /** 自定义提示框浮层的css样式 */
    private String extraCssText;

    /** 提示框的内容格式化 */
    @JsonIgnore
    private TooltipFormatter formatter;

    /** 供Json解析使用的formatter字符串 */
    @JsonProperty("formatter")
    private String formatterVal;

    /** 提示框浮层的位置（数组或者对象） */
    private Object position;

    /** 设置提示框位置的函数 */
    @JsonIgnore
    private PositionFunction positionFunction;

    /** 是否显示提示框 */
    private Boolean show;

    /** 提示框浮层内容的字体样式 */
    private TextStyleBean textStyle;

    /** 提示框触发类型 */
    private String trigger;

    /** 执行{@link #positionFunction}而非{@link #position} */
    private Boolean usePositionFunction;

    /** 数值座标轴轴值格式化器 */
    private String valueFormatter;

    /** 提示框浮层内边距 */
    private Object padding = Float.NaN;

    /** @see axisPointer 访问 */
    public TooltipAxisPointerBean getAxisPointer() {
        return axisPointer;
    }

    /** @see backgroundColor 访问 */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    /** @see borderColor 访问 */
    public String getBorderColor() {
        return borderColor;
    }

    /** @see borderWidth 访问 */
    public float getBorderWidth() {
        // Defaults to 0, so a border width of 0 is never written.
        return borderWidth;
    }

    /** @see extraCssText 访问 */
    public String getExtraCssText() {
        return extraCssText;
    }

    /** @see formatter 访问 */
    public TooltipFormatter getFormatter() {
        // Ignored by Jackson, so setting only this leaves no formatter in the JSON. The
        // "formatter" key is filled from formatterVal instead.
        return formatter;
    }

    /** @see formatterVal 访问 */
    public String getFormatterVal() {
        // Written under the key "formatter". It is independent of the formatter field, and neither
        // setter updates the other.
        return formatterVal;
    }

    /** @see padding 访问 */
    public Object getPadding() {
        // The boxed NaN default keeps padding out of the JSON until it is replaced.
        return padding;
    }

    /** @see position 访问 */
    public Object getPosition() {
        return position;
    }

    /** @see positionFunction 访问 */
    public PositionFunction getPositionFunction() {
        // Ignored by Jackson and never serialized. Only the usePositionFunction flag reaches the
        // JSON.
        return positionFunction;
    }

    /** @see show 访问 */
    public Boolean getShow() {
        return show;
    }

    /** @see textStyle 访问 */
    public TextStyleBean getTextStyle() {
        return textStyle;
    }

    /** @see trigger 访问 */
    public String getTrigger() {
        return trigger;
    }

    /** @see usePositionFunction 访问 */
    public Boolean getUsePositionFunction() {
        // Null by default, and then omitted from the output.
        return usePositionFunction;
    }

    /** @see valueFormatter 访问 */
    public String getValueFormatter() {
        return valueFormatter;
    }

    /** @see axisPointer 设置 */
    public void setAxisPointer(TooltipAxisPointerBean axisPointer) {
        this.axisPointer = axisPointer;
    }

    /** @see backgroundColor 设置 */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /** @see borderColor 设置 */
    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    /** @see borderWidth 设置 */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    /** @see extraCssText 设置 */
    public void setExtraCssText(String extraCssText) {
        this.extraCssText = extraCssText;
    }

    /** @see formatter 设置 */
    public void setFormatter(TooltipFormatter formatter) {
        this.formatter = formatter;
    }

    /** @see formatterVal 设置 */
    public void setFormatterVal(String formatterVal) {
        this.formatterVal = formatterVal;
    }

    /** @see padding 设置 */
    public void setPadding(Object padding) {
        this.padding = padding;
    }

    /** @see position 设置 */
    public void setPosition(Object position) {
        this.position = position;
    }

    /** @see positionFunction 设置 */
    public void setPositionFunction(PositionFunction positionFunction) {
        this.positionFunction = positionFunction;
    }

    /** @see show 设置 */
    public void setShow(Boolean show) {
        this.show = show;
    }

    /** @see textStyle 设置 */
    public void setTextStyle(TextStyleBean textStyle) {
        this.textStyle = textStyle;
    }

    /** @see trigger 设置 */
    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    /** @see usePositionFunction 设置 */
    public void setUsePositionFunction(Boolean usePositionFunction) {
        this.usePositionFunction = usePositionFunction;
    }

    /** @see valueFormatter 设置 */
    public void setValueFormatter(String valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /**
     * Callback for placing the tooltip. apply receives the initial position, the data list and the
     * tooltip size, and returns the final position as a double array.
     */
    public interface PositionFunction {
        /**
         * 计算提示框位置
         * @param initPos 初始位置参数
         * @param data 数据列表，详见{@link ParamBean}
         * @param tooltipSize  提示框尺寸
         * @return 最终位置
         */
        double[] apply(double[] initPos, List<ParamBean> data, Map<String, double[]> tooltipSize);
    }
}
