/*
 * Parameters for setting signals. The getters of DeviceSignalGroup are overridden so that the
 * fields set here take priority and the inherited values serve only as the fallback. getDevId
 * prefers deviceId, then serviceId; getDevTypeId prefers equipTypeId; getDataList prefers
 * signalList, then signals.
 */
package com.velrotia.app.platform.signalmanager;

import java.util.List;

/**
 * 设置信号的参数: 设备(deviceId 或 serviceId), 设备类型(equipTypeId) 及要设置的信号;
 * 按 DeviceSignalGroup 的形式编码下发.
 */
public class SignalSetParam extends DeviceSignalGroup {
    public String deviceId;
    public String serviceId;
    public String equipTypeId;
    public List<LiveSignalInfo> signalList;
    public List<LiveSignalInfo> signals;

    public String getDeviceId() {
        return deviceId;
    }

    public List<LiveSignalInfo> getSignalList() {
        return signalList != null ? signalList : signals;
    }

    @Override
    public String getDevTypeId() {
        return equipTypeId != null ? equipTypeId : super.getDevTypeId();
    }

    @Override
    public String getDevId() {
        // Example: with deviceId null and serviceId "s1" it returns "s1"; with both null it asks
        // the parent.
        if (deviceId != null) {
            return deviceId;
        }
        return serviceId != null ? serviceId : super.getDevId();
    }

    @Override
    public List<LiveSignalInfo> getDataList() {
        List<LiveSignalInfo> list = getSignalList();
        return list != null ? list : super.getDataList();
    }
}
