package com.velrotia.app.platform.sitenodemanager.bean;

public class SearchUserParamBean {
    private String content;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }
}
