/*
 * Carries one dn string, set through its setter and serialized from the field.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class DomainManagedBean {
    private String dn;

    public void setDn(String dn) {
        this.dn = dn;
    }
}
