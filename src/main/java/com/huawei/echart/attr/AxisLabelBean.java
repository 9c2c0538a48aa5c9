/*
 * Carries axis label settings as a bean that Jackson writes to JSON, on top of the padding and
 * border settings from CommonPaddingBorderBean. The formatter comes in two forms: a
 * CommonLabelFormatter object held only on the Java side, and a string written to JSON under the
 * key formatter. The useFormatter flag is stored beside them. Float settings start at NaN and
 * flags at null, so under the class NON_DEFAULT rule anything never set is left out. Each flag has
 * both a get and an is accessor, and both return the same field.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.echart.common.CommonPaddingBorderBean;
import com.huawei.echart.formatter.CommonLabelFormatter;

/***
 * @Description EChart AxisLabelBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class AxisLabelBean extends CommonPaddingBorderBean {
    /**
     * 是否重叠隐藏
     */
    private Boolean hideOverlap;
    /**
     * NaN stands for unset, since a float cannot be null. NON_DEFAULT drops a NaN margin, but a
     * margin of 0 differs from the starting value and is kept.
     */
    private float margin = Float.NaN;
    /**
     * 字符间隔
     */
    private String interval;
    /**
     * 是否在内侧
     */
    private Boolean inside;
    /**
     * 显示最大值
     */
    private Boolean showMaxLabel;
    /**
     * 显示最小值
     */
    private Boolean showMinLabel;
    /**
     * 显示隐藏
     */
    private Boolean show;
    /**
     * 旋转
     */
    private float rotate = Float.NaN;
    @JsonIgnore
    private CommonLabelFormatter formatter;
    /**
     * This string is written under the name formatter, so it takes the JSON key the ignored object
     * would otherwise have used.
     */
    @JsonProperty("formatter")
    private String formatterVal;
    private Boolean useFormatter;

    public CommonLabelFormatter getFormatter() {
        return formatter;
    }

    public String getFormatterVal() {
        return formatterVal;
    }

    public Boolean getHideOverlap() {
        return hideOverlap;
    }

    public Boolean getInside() {
        return inside;
    }

    public String getInterval() {
        return interval;
    }

    public float getMargin() {
        return margin;
    }

    public float getRotate() {
        return rotate;
    }

    public Boolean getShow() {
        return show;
    }

    public Boolean getShowMaxLabel() {
        return showMaxLabel;
    }

    public Boolean getShowMinLabel() {
        return showMinLabel;
    }

    public Boolean getUseFormatter() {
        return useFormatter;
    }

    /**
     * This reads the same field as getHideOverlap. The other is-accessors below likewise mirror
     * their get-accessors.
     */
    public Boolean isHideOverlap() {
        return hideOverlap;
    }

    public Boolean isInside() {
        return inside;
    }

    public Boolean isShow() {
        return show;
    }

    public Boolean isShowMaxLabel() {
        return showMaxLabel;
    }

    public Boolean isShowMinLabel() {
        return showMinLabel;
    }

    public void setFormatter(CommonLabelFormatter formatter) {
        this.formatter = formatter;
    }

    public void setFormatterVal(String formatterVal) {
        this.formatterVal = formatterVal;
    }

    public void setHideOverlap(Boolean hideOverlap) {
        this.hideOverlap = hideOverlap;
    }

    public void setInside(Boolean inside) {
        this.inside = inside;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setShowMaxLabel(Boolean showMaxLabel) {
        this.showMaxLabel = showMaxLabel;
    }

    public void setShowMinLabel(Boolean showMinLabel) {
        this.showMinLabel = showMinLabel;
    }

    public void setUseFormatter(Boolean useFormatter) {
        this.useFormatter = useFormatter;
    }
}
