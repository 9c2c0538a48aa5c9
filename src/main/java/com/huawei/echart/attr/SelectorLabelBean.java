/*
 * Describes label distance, offset, position, rotation and visibility on top of the padding and
 * border options of CommonPaddingBorderBean. Its float fields start at Float.NaN rather than 0, so
 * under NON_DEFAULT they are omitted until set, and an explicit 0 is still written.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonPaddingBorderBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SelectorLabelBean extends CommonPaddingBorderBean{

    /**
     * setDistance(Float.NaN) returns the field to its default and removes "distance" from the
     * output again.
     */
    private float distance = Float.NaN;

    /**
     * Untyped so the offset can be written as any shape the caller stores, for example a
     * two-element array.
     */
    private Object offset;

    private String position;

    private float rotate = Float.NaN;

    private Boolean show;

    public float getDistance() {
        return distance;
    }

    public Object getOffset() {
        return offset;
    }

    public String getPosition() {
        return position;
    }

    public float getRotate() {
        return rotate;
    }

    public Boolean getShow() {
        return show;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setOffset(Object offset) {
        this.offset = offset;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }
}
