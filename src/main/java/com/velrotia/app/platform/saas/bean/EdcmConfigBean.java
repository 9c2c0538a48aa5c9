/*
 * Carries one value string, set through its setter and serialized from the field.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class EdcmConfigBean {
    private String value;

    public void setValue(String value) {
        this.value = value;
    }
}
