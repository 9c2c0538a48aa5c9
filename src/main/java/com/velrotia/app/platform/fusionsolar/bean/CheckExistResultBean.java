package com.velrotia.app.platform.fusionsolar.bean;

public class CheckExistResultBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
