/*
 * Groups the options of a universal transition: delay, shape division, an on/off switch and a
 * series key, written to JSON by Jackson. Every field is a reference that defaults to null, so
 * only the ones a caller sets appear in the output.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class UniversalTransitionBean {

    /**
     * Typed as a String, so whatever text the caller stores is passed through unchanged and is not
     * parsed as a number.
     */
    private String delay;

    private String divideShape;

    /**
     * Boxed so that null omits the key, while an explicit false is still written and can turn the
     * transition off.
     */
    private Boolean enabled;

    private String seriesKey;

    public String getDelay() {
        return delay;
    }

    public String getDivideShape() {
        return divideShape;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getSeriesKey() {
        return seriesKey;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public void setDivideShape(String divideShape) {
        this.divideShape = divideShape;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setSeriesKey(String seriesKey) {
        this.seriesKey = seriesKey;
    }
}
