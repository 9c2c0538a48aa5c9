package com.velrotia.app.platform.usermanager.bean;

public class ExtraInfo {
    private String id;
    private int type;
    private String value;
    private String name;

    public ExtraInfo() {
    }

    public ExtraInfo(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
