/*
 * Member basic info: nickname and avatar strings, read-only and null when absent.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.rennorel;

/**
 * 成员基本信息
 */
public class RennoRelBaseInfoBean {
    private String nickName;

    private String avatar;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
