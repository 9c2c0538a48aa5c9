/*
 * Carries a single uuid that Jackson sets straight into the field, since no setter exists.
 */
package com.velrotia.app.platform.fusionsolar.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class CheckExistResultBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
