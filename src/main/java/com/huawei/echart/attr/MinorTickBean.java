/*
 * Describes minor ticks, adding a split count to the tick fields inherited from
 * CommonAxisTickBean.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonAxisTickBean;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class MinorTickBean extends CommonAxisTickBean {
    /**
     * NaN means unset, so the split count is omitted; 0 differs from NaN and would be written.
     */
    private float splitNumber = Float.NaN;

    public float getSplitNumber() {
        return splitNumber;
    }

    public void setSplitNumber(float splitNumber) {
        this.splitNumber = splitNumber;
    }


}
