package com.velrotia.app.platform.configmanager.bean;

public class OpenSiteTypeInfo {
    private String description;
    private String name;
    private int openSiteType;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getOpenSiteType() {
        return openSiteType;
    }
}
