/*
 * Holds the label shown on an axis pointer as a bean Jackson writes to JSON, extending the border
 * settings of CommonBorderBean. As in AxisLabelBean, the formatter exists both as a
 * CommonLabelFormatter object kept only in Java and as a string sent under the JSON key formatter.
 * The padding array is copied on set and on get, so callers never share it with the bean.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.echart.common.CommonBorderBean;
import com.huawei.echart.formatter.CommonLabelFormatter;

/***
 * @Description EChart AxisPointerLabelBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class AxisPointerLabelBean extends CommonBorderBean {
    private Boolean show;
    /**
     * 标签与轴的距离。
     */
    private float margin;
    /**
     * Precision is kept as a string, so it is written exactly as given, with no number parsing.
     */
    private String precision;
    /**
     * 是否用formatter
     */
    private Boolean useFormatter;
    /**
     * Jackson ignores this object on every accessor, so only formatterVal reaches the output.
     */
    @JsonIgnore
    private CommonLabelFormatter formatter;
    @JsonProperty("formatter")
    private String formatterVal;
    private float[] padding;


    public CommonLabelFormatter getFormatter() {
        return formatter;
    }

    public String getFormatterVal() {
        return formatterVal;
    }

    /**
     * Unlike most float settings in these beans, margin has no NaN start. It begins at 0, so
     * NON_DEFAULT leaves out a margin of exactly 0 rather than an unset one.
     */
    public float getMargin() {
        return margin;
    }

    public float[] getPadding() {
        return padding != null ? padding.clone() : null;
    }

    public String getPrecision() {
        return precision;
    }

    public Boolean getShow() {
        return show;
    }

    public Boolean getUseFormatter() {
        return useFormatter;
    }

    public Boolean isShow() {
        return show;
    }

    public void setFormatter(CommonLabelFormatter formatter) {
        this.formatter = formatter;
    }

    public void setFormatterVal(String formatterVal) {
        this.formatterVal = formatterVal;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setPadding(float[] padding) {
        // A null padding stays null. Any other array is copied, so later changes to the caller's
        // array do not reach the bean.
        this.padding = padding != null ? padding.clone() : null;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setUseFormatter(Boolean useFormatter) {
        this.useFormatter = useFormatter;
    }
}
