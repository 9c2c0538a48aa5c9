/*
 * Stores two integer flags, firstOpen and supportiCooling, which are set through setters and
 * serialized from the private fields.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AcBean {
    private int firstOpen;
    private int supportiCooling;

    public void setFirstOpen(int firstOpen) {
        this.firstOpen = firstOpen;
    }

    public void setSupportiCooling(int supportiCooling) {
        this.supportiCooling = supportiCooling;
    }
}
