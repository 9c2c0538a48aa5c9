package com.velrotia.app.platform.sitenodemanager.bean;

import java.util.List;

public class StationResponse {
    private List<Object> data;
    private String errMsg;
    private boolean success;

    public List<Object> getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSuccess() {
        return success;
    }
}
