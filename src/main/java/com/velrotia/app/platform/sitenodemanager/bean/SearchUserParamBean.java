/*
 * Search request with content and type strings. It has setters only, and Jackson writes out the
 * private fields directly.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class SearchUserParamBean {
    private String content;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }
}
