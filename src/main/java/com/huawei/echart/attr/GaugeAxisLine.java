/*
 * Adds a round cap flag to the line settings of CommonAxisLineBean for gauge charts, as a bean
 * Jackson writes to JSON. The flag starts null.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonAxisLineBean;

/***
 * @Description EChart GaugeAxisLine
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class GaugeAxisLine extends CommonAxisLineBean {
    /**
     * 是否显示圆角端点
     */
    private Boolean roundCap;

    public Boolean isRoundCap() {
        return roundCap;
    }

    public void setRoundCap(Boolean roundCap) {
        this.roundCap = roundCap;
    }
}
