/*
 * Wraps a read-only list of untyped items that Jackson fills straight into the private field.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class TimeChargeParamBean {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
