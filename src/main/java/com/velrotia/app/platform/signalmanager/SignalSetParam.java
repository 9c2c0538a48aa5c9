package com.velrotia.app.platform.signalmanager;

import java.util.List;

public class SignalSetParam {
    public String deviceId;
    public List<Object> signalList;

    public String getDeviceId() {
        return deviceId;
    }

    public List<Object> getSignalList() {
        return signalList;
    }
}
