/*
 * Configures mark lines for a series: line data, symbol, symbol size, label, line style,
 * precision, emphasis and blur states and silent flag. It also inherits animation options from
 * AnimationBean, and unset values stay out of the JSON.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.series.SeriesBlurBean;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class MarkLineBean extends AnimationBean {
    private SeriesBlurBean blur;
    /**
     * Typed as MarkLinEmphasisBean here, unlike the MarkLineEmphasisBean used on each
     * MarkLineDataBean.
     */
    private MarkLinEmphasisBean emphasis;
    private EmphasisLabelBean label;
    private LineStyleBean lineStyle;
    /**
     * NaN means unset; 0 is a valid precision and is written.
     */
    private float precision = Float.NaN;
    /**
     * List<Object> accepts elements of any type, such as MarkLineDataBean or MarkLinePointBean
     * instances or nested lists, and Jackson serializes each one according to its runtime type.
     */
    private List<Object> data;
    private Boolean silent;
    private String symbol;
    /**
     * A String here, while MarkDataCommonBean holds symbolSize as an Object.
     */
    private String symbolSize;

    public SeriesBlurBean getBlur() {
        return blur;
    }

    public List<Object> getData() {
        return data;
    }

    public MarkLinEmphasisBean getEmphasis() {
        return emphasis;
    }

    public EmphasisLabelBean getLabel() {
        return label;
    }

    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    public float getPrecision() {
        return precision;
    }

    public Boolean getSilent() {
        return silent;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolSize() {
        return symbolSize;
    }

    public void setBlur(SeriesBlurBean blur) {
        this.blur = blur;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setEmphasis(MarkLinEmphasisBean emphasis) {
        this.emphasis = emphasis;
    }

    public void setLabel(EmphasisLabelBean label) {
        this.label = label;
    }

    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setPrecision(float precision) {
        this.precision = precision;
    }

    public void setSilent(Boolean silent) {
        this.silent = silent;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolSize(String symbolSize) {
        this.symbolSize = symbolSize;
    }
}
