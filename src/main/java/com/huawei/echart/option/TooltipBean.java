/*
 * Holds tooltip settings for Jackson serialization, adding display behaviour to the common tooltip
 * fields of its parent. It covers whether content stays shown or can be entered with the pointer,
 * where and how it renders, show and hide delays, transition time and what triggers it. Under the
 * class-level NON_DEFAULT rule a property is written only when it differs from what a new instance
 * holds. Unset nulls, NaN floats and a showContent still at TRUE are therefore left out.
 */
package com.huawei.echart.option;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonTooltipBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class TooltipBean extends CommonTooltipBean {

    private Boolean alwaysShowContent;

    private Boolean appendToBody;

    /**
     * Typed as Object, so any value Jackson can serialize, such as a single number or a list, may
     * be stored and is written as given.
     */
    private Object borderRadius;

    private String className;

    private Boolean confine;

    private Boolean enterable;

    /**
     * Starts as TRUE, so TRUE matches the default instance and is not emitted, while setting false
     * puts showContent: false into the JSON.
     */
    private Boolean showContent = Boolean.TRUE;

    /**
     * The delay and duration floats start as NaN, the unset marker for a primitive. Each is
     * omitted until a real number is set; 100, for example, is written as 100.0.
     */
    private float hideDelay = Float.NaN;

    private String order;

    private String renderMode;

    private float showDelay = Float.NaN;

    private float transitionDuration = Float.NaN;

    private String triggerOn;

    private Boolean useFormatter;

    public Boolean getAlwaysShowContent() {
        return alwaysShowContent;
    }

    public Boolean getAppendToBody() {
        return appendToBody;
    }

    public Object getBorderRadius() {
        return borderRadius;
    }

    public String getClassName() {
        return className;
    }

    public Boolean getConfine() {
        return confine;
    }

    public Boolean getEnterable() {
        return enterable;
    }

    public float getHideDelay() {
        return hideDelay;
    }

    public String getOrder() {
        return order;
    }

    public String getRenderMode() {
        return renderMode;
    }

    public Boolean getShowContent() {
        return showContent;
    }

    public float getShowDelay() {
        return showDelay;
    }

    public float getTransitionDuration() {
        return transitionDuration;
    }

    public String getTriggerOn() {
        return triggerOn;
    }

    public Boolean getUseFormatter() {
        return useFormatter;
    }

    public void setAlwaysShowContent(Boolean alwaysShowContent) {
        this.alwaysShowContent = alwaysShowContent;
    }

    public void setAppendToBody(Boolean appendToBody) {
        this.appendToBody = appendToBody;
    }

    public void setBorderRadius(Object borderRadius) {
        this.borderRadius = borderRadius;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setConfine(Boolean confine) {
        this.confine = confine;
    }

    public void setEnterable(Boolean enterable) {
        this.enterable = enterable;
    }

    public void setHideDelay(float hideDelay) {
        this.hideDelay = hideDelay;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRenderMode(String renderMode) {
        this.renderMode = renderMode;
    }

    public void setShowContent(Boolean showContent) {
        this.showContent = showContent;
    }

    public void setShowDelay(float showDelay) {
        this.showDelay = showDelay;
    }

    public void setTransitionDuration(float transitionDuration) {
        this.transitionDuration = transitionDuration;
    }

    public void setTriggerOn(String triggerOn) {
        this.triggerOn = triggerOn;
    }

    public void setUseFormatter(Boolean useFormatter) {
        this.useFormatter = useFormatter;
    }

}
