package com.velrotia.app.platform.usermanager.bean;

public class ForceUpdateDefaultPass {
    private String userList;

    public String getUserList() {
        return userList;
    }

    public static class UserInfo {
    }
}
