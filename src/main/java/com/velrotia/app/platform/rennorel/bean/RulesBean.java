package com.velrotia.app.platform.rennorel.bean;

import java.util.List;

public class RulesBean {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public static class ListBean {
    }
}
