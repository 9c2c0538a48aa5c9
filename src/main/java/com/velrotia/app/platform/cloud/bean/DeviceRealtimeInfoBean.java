package com.velrotia.app.platform.cloud.bean;

import java.util.List;

public class DeviceRealtimeInfoBean {
    private List<Object> displayList;

    public List<Object> getDisplayList() {
        return displayList;
    }
}
