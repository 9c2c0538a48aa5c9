package com.velrotia.app.login.data.bean;

/**
 * 用户手册条目: a title shown in the manual list and the address its page opens.
 */
public class UserManualInfo {
    private String title;

    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
