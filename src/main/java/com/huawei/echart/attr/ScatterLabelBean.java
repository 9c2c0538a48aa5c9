/*
 * Adds a minMargin value to the selector label options for scatter labels; while it stays 0, the
 * NON_DEFAULT rule leaves it out of the JSON.
 */
package com.huawei.echart.attr;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
@Keep
public class ScatterLabelBean extends SelectorLabelBean{

    private float minMargin;

    public float getMinMargin() {
        return minMargin;
    }

    public void setMinMargin(float minMargin) {
        this.minMargin = minMargin;
    }
}
