package com.velrotia.app.platform.saas.bean;

import java.util.List;

public class AccessStatusRequestBean {
    private List<Object> dns;

    public List<Object> getDns() {
        return dns;
    }
}
