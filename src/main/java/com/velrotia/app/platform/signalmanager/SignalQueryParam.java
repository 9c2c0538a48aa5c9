package com.velrotia.app.platform.signalmanager;

import java.util.List;

public class SignalQueryParam {
    public List<Object> signalIds;

    public List<Object> getSignalIds() {
        return signalIds;
    }
}
