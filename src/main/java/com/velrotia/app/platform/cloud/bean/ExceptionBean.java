package com.velrotia.app.platform.cloud.bean;

public class ExceptionBean {
    private String exceptionId;

    public String getExceptionId() {
        return exceptionId;
    }
}
