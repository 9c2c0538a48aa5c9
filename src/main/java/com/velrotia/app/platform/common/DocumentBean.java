/*
 * Three string fields that Jackson fills through field access and code reads through getters;
 * there are no setters, so code outside the class can only read them.
 */
package com.velrotia.app.platform.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class DocumentBean {
    private String doctype;
    private String general;
    private String parameter;

    public String getDoctype() {
        return doctype;
    }

    public String getGeneral() {
        return general;
    }

    public String getParameter() {
        return parameter;
    }
}
