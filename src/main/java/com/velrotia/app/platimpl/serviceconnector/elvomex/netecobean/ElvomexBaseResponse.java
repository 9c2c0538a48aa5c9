/*
 * Wraps a cloud reply as a success flag, a message and a payload of type T. It has getters only,
 * so only reflection can fill it.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 云端通用应答
 */
public class ElvomexBaseResponse<T> {
    private boolean success;

    private String message;

    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
