/*
 * Adds a color to the area style settings inherited from CommonAreaStyleBean, as a bean Jackson
 * writes to JSON.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonAreaStyleBean;

/***
 * @Description EChart AreaStyleBean
 */
@JsonInclude(content = JsonInclude.Include.NON_NULL, value = JsonInclude.Include.NON_DEFAULT)
public class AreaStyleBean extends CommonAreaStyleBean {
    /**
     * It is typed as Object, so any value the serializer can write is accepted and returned
     * unchanged.
     */
    private Object color;

    public Object getColor() {
        return color;
    }

    public void setColor(Object color) {
        this.color = color;
    }
}
