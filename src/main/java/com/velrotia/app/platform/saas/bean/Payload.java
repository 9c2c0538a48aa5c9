/*
 * Carries one redirect string, set through its setter and serialized from the field.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class Payload {
    private String redirect;

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }
}
