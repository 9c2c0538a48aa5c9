package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class TimeChargeParamBean {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
