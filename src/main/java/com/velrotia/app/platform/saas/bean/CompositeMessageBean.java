/*
 * Holds a read-only messages value as a single string, filled by Jackson from the field.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class CompositeMessageBean {
    private String messages;

    public String getMessages() {
        return messages;
    }
}
