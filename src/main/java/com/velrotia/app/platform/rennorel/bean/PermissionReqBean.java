package com.velrotia.app.platform.rennorel.bean;

import java.util.List;

public class PermissionReqBean {
    private List<Object> users;

    public List<Object> getUsers() {
        return users;
    }
}
