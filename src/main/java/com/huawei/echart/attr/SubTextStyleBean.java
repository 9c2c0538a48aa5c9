/*
 * Extends the text style options with horizontal and vertical alignment strings. Both stay null
 * and are left out of the JSON until a setter assigns them, and they are written together with any
 * TextStyleBean fields that were set.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SubTextStyleBean extends TextStyleBean {
    private String align;

    private String verticalAlign;

    public String getAlign() {
        return align;
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public void setVerticalAlign(String verticalAlign) {
        this.verticalAlign = verticalAlign;
    }
}
