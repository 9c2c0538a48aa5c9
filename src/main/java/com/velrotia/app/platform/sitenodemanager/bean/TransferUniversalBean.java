package com.velrotia.app.platform.sitenodemanager.bean;

import java.util.List;

public class TransferUniversalBean<T> {

    private int code;
    private String message;
    private int total;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
