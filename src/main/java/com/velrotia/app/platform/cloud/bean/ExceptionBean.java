/*
 * Carries one exception id. Field visibility ANY lets Jackson set the private field, which has no
 * setter.
 */
package com.velrotia.app.platform.cloud.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ExceptionBean {
    private String exceptionId;

    public String getExceptionId() {
        return exceptionId;
    }
}
