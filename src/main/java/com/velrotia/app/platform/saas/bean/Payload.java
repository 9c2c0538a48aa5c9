package com.velrotia.app.platform.saas.bean;

public class Payload {
    private String redirect;

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }
}
