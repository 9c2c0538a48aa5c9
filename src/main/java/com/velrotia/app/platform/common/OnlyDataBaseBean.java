package com.velrotia.app.platform.common;

public class OnlyDataBaseBean<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
