package com.velrotia.app.platform.generalmanager.bean;

public class StaticResUrlParams {
    private String language;
    private String staticResName;

    public String getLanguage() {
        return language;
    }

    public String getStaticResName() {
        return staticResName;
    }
}
