/*
 * Label settings for a gauge title or detail, adding a center offset and a value-animation flag to
 * the inherited label fields and keeping its own show flag that starts as TRUE.
 */
package com.huawei.echart.series;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.attr.EmphasisLabelBean;

import java.util.List;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class GaugeSeriesDataTitleBean extends EmphasisLabelBean {

    /**
     * Object elements accept any value Jackson can serialize, so entries may mix numbers and
     * strings.
     */
    private List<Object> offsetCenter;

    /**
     * Stored here rather than in the parent, through the overridden getShow and setShow. TRUE
     * matches the default instance and is not written, while false is.
     */
    private Boolean show = Boolean.TRUE;

    private Boolean valueAnimation;

    public List<Object> getOffsetCenter() {
        return offsetCenter;
    }

    @Override
    public Boolean getShow() {
        return show;
    }

    public Boolean getValueAnimation() {
        return valueAnimation;
    }

    /**
     * isShow and isValueAnimation return the same fields as getShow and getValueAnimation.
     */
    public Boolean isShow() {
        return show;
    }

    public Boolean isValueAnimation() {
        return valueAnimation;
    }

    public void setOffsetCenter(List<Object> offsetCenter) {
        this.offsetCenter = offsetCenter;
    }

    @Override
    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setValueAnimation(Boolean valueAnimation) {
        this.valueAnimation = valueAnimation;
    }

}
