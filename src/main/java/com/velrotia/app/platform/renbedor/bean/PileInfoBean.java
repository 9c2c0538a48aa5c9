/*
 * Two ints, defaultcharge and role, that Jackson binds through the fields; each reads 0 until it
 * is filled.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class PileInfoBean {
    private int defaultcharge;
    private int role;

    public int getDefaultcharge() {
        return defaultcharge;
    }

    public int getRole() {
        return role;
    }
}
