package com.velrotia.app.platform.signalmanager;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import java.util.List;

public class SignalSetParam {
    public String deviceId;
    public List<LiveSignalInfo> signalList;
    public String serviceId;
    public String equipTypeId;
    public List<IpSettingInfo> signals;

    public String getDeviceId() {
        return deviceId;
    }

    public List<LiveSignalInfo> getSignalList() {
        return signalList;
    }
}
