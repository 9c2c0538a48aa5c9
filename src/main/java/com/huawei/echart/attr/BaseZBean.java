/*
 * Holds the two z-order values that subclasses such as AnimationBean inherit, and Jackson writes
 * them to JSON as zlevel and z.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @Description 基础Z
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class BaseZBean {
    /**
     * Both values start at NaN, which NON_DEFAULT treats as the starting value, so an order that
     * was never set is not written.
     */
    @JsonProperty("zlevel")
    private float zLevel = Float.NaN;
    @JsonProperty("z")
    private float zVal = Float.NaN;

    public float getzLevel() {
        return zLevel;
    }

    public float getzVal() {
        return zVal;
    }

    public void setzLevel(float zLevel) {
        this.zLevel = zLevel;
    }

    public void setzVal(float zVal) {
        this.zVal = zVal;
    }
}
