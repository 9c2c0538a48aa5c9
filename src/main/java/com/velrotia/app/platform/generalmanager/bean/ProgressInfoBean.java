package com.velrotia.app.platform.generalmanager.bean;

import java.util.List;

public class ProgressInfoBean {
    private List<Object> children;
    private int code;
    private int count;
    private int length;
    private int type;

    public List<Object> getChildren() {
        return children;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class ProgressInfoChildBean {
    }
}
