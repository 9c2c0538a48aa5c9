package com.velrotia.app.platform.saas.bean;

public class CompositeMessageBean {
    private String messages;

    public String getMessages() {
        return messages;
    }
}
