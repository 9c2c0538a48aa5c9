/*
 * Carries a state-change animation duration and easing name for JSON output. The duration starts
 * at NaN, so it is skipped unless set, while a duration of 0 is written.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class StateAnimationBean {

    private float duration = Float.NaN;

    private String easing;

    public float getDuration() {
        return duration;
    }

    public String getEasing() {
        return easing;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setEasing(String easing) {
        this.easing = easing;
    }
}
