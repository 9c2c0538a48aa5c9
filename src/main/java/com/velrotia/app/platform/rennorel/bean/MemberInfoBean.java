package com.velrotia.app.platform.rennorel.bean;

public class MemberInfoBean {

    public static class UserGroupBean {
    }
}
