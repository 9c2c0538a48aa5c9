package com.velrotia.app.platform.usermanager.bean;

public class AgreementChargeBean {
    private String content;
    private String type;
    private String contentType;
    private String location;
    private String name;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }
}
