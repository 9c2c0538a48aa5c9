/*
 * Holds one enable flag that Jackson binds through the private field.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class EnableWorkSceneBean {
    private boolean enable;

    public EnableWorkSceneBean() {
    }

    /**
     * Unboxes its Boolean argument, so passing null throws NullPointerException.
     */
    public EnableWorkSceneBean(Boolean enable) {
        this.enable = enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
