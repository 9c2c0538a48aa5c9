/*
 * Holds a list of BinSignalParam entries, one per device request, with plain getter and setter
 * access.
 */
package com.velrotia.app.platform.signalmanager;

import java.util.List;

/**
 * 召测信号参数
 *
 */
public class BinSignalParamList {
    public List<BinSignalParam> signalParams;

    public List<BinSignalParam> getSignalParams() {
        return signalParams;
    }

    public void setSignalParams(List<BinSignalParam> signalParams) {
        this.signalParams = signalParams;
    }
}
