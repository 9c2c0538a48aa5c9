/*
 * Bare envelope whose only field is a typed data value, filled by Jackson through field access.
 */
package com.velrotia.app.platform.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class OnlyDataBaseBean<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
