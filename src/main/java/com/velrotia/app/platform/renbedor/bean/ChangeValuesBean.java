/*
 * Generic id and value pair whose value type T is chosen per use; the fields can be set only
 * through the two-argument constructor.
 */
package com.velrotia.app.platform.renbedor.bean;

public class ChangeValuesBean<T> {

    private String id;
    private T value;

    /**
     * Leaves id and value null.
     */
    public ChangeValuesBean() {
    }

    public ChangeValuesBean(String id, T value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public T getValue() {
        return value;
    }
}
