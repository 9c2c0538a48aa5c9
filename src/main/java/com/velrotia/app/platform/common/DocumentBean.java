package com.velrotia.app.platform.common;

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
