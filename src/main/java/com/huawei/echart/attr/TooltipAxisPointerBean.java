/*
 * Configures the axis pointer shown with a tooltip: the axis it follows, its type, snapping, the
 * label, and the line, cross and shadow styles used to draw it. Jackson writes it as a JSON
 * object, adding the animation options inherited from AnimationBean. Under NON_DEFAULT, each
 * nested style bean and each Boolean or String appears only when set. The drawing order is kept in
 * a float named zPos, written under the key "z".
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.echart.common.ShadowStyleBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class TooltipAxisPointerBean extends AnimationBean {

    private String axis;

    private CrossStyleBean crossStyle;

    private AxisPointerLabelBean label;

    private LineStyleBean lineStyle;

    private ShadowStyleBean shadowStyle;

    private Boolean snap;

    private String type;

    /**
     * Starts at NaN, so "z" is omitted until set, and a z of 0 is still written; the rename makes
     * the key "z" despite the Java name.
     */
    @JsonProperty(value = "z")
    private float zPos = Float.NaN;

    public String getAxis() {
        return axis;
    }

    public CrossStyleBean getCrossStyle() {
        return crossStyle;
    }

    public AxisPointerLabelBean getLabel() {
        return label;
    }

    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    public ShadowStyleBean getShadowStyle() {
        return shadowStyle;
    }

    public Boolean getSnap() {
        return snap;
    }

    public String getType() {
        return type;
    }

    /**
     * The lowercase z after "get" lets Jackson tie this getter to the zPos field, so both share
     * the "z" name set on the field.
     */
    public float getzPos() {
        return zPos;
    }

    public void setAxis(String axis) {
        this.axis = axis;
    }

    public void setCrossStyle(CrossStyleBean crossStyle) {
        this.crossStyle = crossStyle;
    }

    public void setLabel(AxisPointerLabelBean label) {
        this.label = label;
    }

    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setShadowStyle(ShadowStyleBean shadowStyle) {
        this.shadowStyle = shadowStyle;
    }

    public void setSnap(Boolean snap) {
        this.snap = snap;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setzPos(float zPos) {
        this.zPos = zPos;
    }
}
