/*
 * Edit-user request holding the user info, a password and an open map of extra parameters, all
 * with getters only.
 */
package com.velrotia.app.platform.usermanager.bean;

import java.util.Map;

public class EditUserParams {
    private Map<String, Object> otherParams;
    private String password;
    private UserInfo userInfo;

    public Map<String, Object> getOtherParams() {
        return otherParams;
    }

    public String getPassword() {
        return password;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
