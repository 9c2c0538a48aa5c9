package com.velrotia.app.platform.saas.bean;

import java.util.List;

public class UnifyDnBean {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
