/*
 * Pairs a device with a live signal. Both are fixed at construction and have no setters.
 */
package com.velrotia.app.configuration.bean;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

public class StartStopChargingBean {

    private final Device device;
    private final LiveSignalInfo signalInfo;

    /**
     * Neither argument is checked, so a null is stored and returned as is.
     */
    public StartStopChargingBean(Device device,LiveSignalInfo signalInfo){
        this.device = device;
        this.signalInfo = signalInfo;
    }

    public Device getDevice() {
        return device;
    }

    public LiveSignalInfo getSignalInfo() {
        return signalInfo;
    }

}
