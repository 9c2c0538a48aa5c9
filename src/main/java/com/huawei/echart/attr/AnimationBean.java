/*
 * Holds animation settings for a chart element as a plain bean that Jackson turns into JSON,
 * adding them to the z-order fields inherited from BaseZBean. Callers fill it through the setters
 * and read it back through the getters, and no method checks or derives anything. Under the
 * class-level NON_DEFAULT rule, a property still equal to its value in a freshly built instance is
 * not written, so settings left at their starting value stay out of the output.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * @Description echart动画bean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class AnimationBean extends BaseZBean {
    /**
     * NaN marks an unset float, since a float cannot be null. NON_DEFAULT compares each value with
     * this starting NaN, so a delay that was never set is left out. A delay of 0 differs from NaN
     * and is written.
     */
    private float animationDelay = Float.NaN;
    private float animationDelayUpdate = Float.NaN;
    private float animationDuration = Float.NaN;
    private float animationDurationUpdate = Float.NaN;
    private String animationEasing;
    private String animationEasingUpdate;
    private float animationThreshold = Float.NaN;

    /**
     * This is a nullable wrapper rather than a boolean, so null can mean "not set" apart from an
     * explicit false.
     */
    private Boolean animation;

    public float getAnimationDelay() {
        return animationDelay;
    }

    public float getAnimationDelayUpdate() {
        return animationDelayUpdate;
    }

    public float getAnimationDuration() {
        return animationDuration;
    }

    public float getAnimationDurationUpdate() {
        return animationDurationUpdate;
    }

    public String getAnimationEasing() {
        return animationEasing;
    }

    public String getAnimationEasingUpdate() {
        return animationEasingUpdate;
    }

    public float getAnimationThreshold() {
        return animationThreshold;
    }

    public Boolean isAnimation() {
        return animation;
    }

    public void setAnimation(Boolean animation) {
        this.animation = animation;
    }

    public void setAnimationDelay(float animationDelay) {
        this.animationDelay = animationDelay;
    }

    public void setAnimationDelayUpdate(float animationDelayUpdate) {
        this.animationDelayUpdate = animationDelayUpdate;
    }

    public void setAnimationDuration(float animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setAnimationDurationUpdate(float animationDurationUpdate) {
        this.animationDurationUpdate = animationDurationUpdate;
    }

    public void setAnimationEasing(String animationEasing) {
        this.animationEasing = animationEasing;
    }

    public void setAnimationEasingUpdate(String animationEasingUpdate) {
        this.animationEasingUpdate = animationEasingUpdate;
    }

    public void setAnimationThreshold(float animationThreshold) {
        this.animationThreshold = animationThreshold;
    }
}
