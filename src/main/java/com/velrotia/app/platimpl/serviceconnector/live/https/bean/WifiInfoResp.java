package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;

import java.util.List;

/**
 * The live device's answer to a Wi-Fi scan or connection over HTTP: its error code (0: done) and
 * the Wi-Fi networks it sees.
 */
public class WifiInfoResp {
    private int errCode;

    private List<LiveWifiInfo> list;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public List<LiveWifiInfo> getList() {
        return list;
    }

    public void setList(List<LiveWifiInfo> list) {
        this.list = list;
    }
}
