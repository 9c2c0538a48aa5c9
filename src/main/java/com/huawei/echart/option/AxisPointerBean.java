/*
 * Describes an axis pointer as a Jackson-serialized bean holding nested handle, label, line and
 * shadow style beans, plus flags and two numbers. As in the other option beans, null references
 * and NaN floats mean unset and are dropped by the class-level NON_DEFAULT rule.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.huawei.echart.attr.AxisPointerHandleBean;
import com.huawei.echart.attr.AxisPointerLabelBean;
import com.huawei.echart.attr.LineStyleBean;
import com.huawei.echart.common.ShadowStyleBean;

/**
 * 轴指示器配置项
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class AxisPointerBean {
    private AxisPointerHandleBean handle;
    private String id;
    private AxisPointerLabelBean label;
    private LineStyleBean lineStyle;
    private ShadowStyleBean shadowStyle;
    private Boolean show;
    private Boolean snap;
    /**
     * status is a Boolean wrapper, so null leaves it out of the JSON, while false is written
     * explicitly.
     */
    private Boolean status;
    private Boolean triggerTooltip;
    private String type;
    /**
     * value starts as NaN, so once it is set, a pointer position of 0 is still written.
     */
    private float value = Float.NaN;
    /**
     * The JSON key is "z" while the Java field is zVal. The annotation fixes the key, whatever
     * name Jackson would otherwise derive from the getzVal and setzVal accessors.
     */
    @JsonProperty("z")
    private float zVal = Float.NaN;

    public AxisPointerHandleBean getHandle() {
        return handle;
    }

    public String getId() {
        return id;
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

    public Boolean getShow() {
        return show;
    }

    public Boolean getSnap() {
        return snap;
    }

    public Boolean getStatus() {
        return status;
    }

    public Boolean getTriggerTooltip() {
        return triggerTooltip;
    }

    public String getType() {
        return type;
    }

    public float getValue() {
        return value;
    }

    /**
     * Returns NaN when unset; test it with Float.isNaN rather than with ==.
     */
    public float getzVal() {
        return zVal;
    }

    public void setHandle(AxisPointerHandleBean handle) {
        this.handle = handle;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setShow(Boolean show) {
        this.show = show;
    }

    public void setSnap(Boolean snap) {
        this.snap = snap;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTriggerTooltip(Boolean triggerTooltip) {
        this.triggerTooltip = triggerTooltip;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Passing Float.NaN restores the unset state and removes "z" from the output.
     */
    public void setzVal(float zVal) {
        this.zVal = zVal;
    }
}
