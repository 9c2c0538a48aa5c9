package com.velrotia.app.platform.rennorel.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class PermissionReqBean {
    private List<Object> users;

    public List<Object> getUsers() {
        return users;
    }
}
