package com.velrotia.app.platform.usermanager.bean;

import java.util.Collection;

public class AgreementBean {
    private Collection links;
    private String title;

    public Collection getLinks() {
        return links;
    }

    public String getTitle() {
        return title;
    }
}
