/*
 * Holds options for a label's guide line: its nested line style, show/showAbove/smooth flags,
 * second segment length and minimum turn angle.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Properties equal to a new instance's values, null for references and NaN for floats, are dropped
 * on serialization.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class LabelLineBean {
    private LineStyleBean lineStyle;
    private Boolean show;
    private Boolean showAbove;
    private Boolean smooth;
    /**
     * NaN means unset for length2 and minTurnAngle; any real number, including 0, is written.
     */
    private float length2 = Float.NaN;
    private float minTurnAngle = Float.NaN;

    public float getLength2() {
        return length2;
    }

    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    public float getMinTurnAngle() {
        return minTurnAngle ;
    }

    public Boolean isShow() {
        return show;
    }

    public Boolean isShowAbove() {
        return showAbove;
    }

    public Boolean isSmooth() {
        return smooth;
    }

    public void setLength2(float length2) {
        this.length2 = length2;
    }

    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setMinTurnAngle(float minTurnAngle) {
        this.minTurnAngle = minTurnAngle;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setShowAbove(Boolean showAbove) {
        this.showAbove = showAbove;
    }

    public void setSmooth(Boolean smooth) {
        this.smooth = smooth;
    }
}
