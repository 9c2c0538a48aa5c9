package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

/**
 * A signal list read from a device (BIN 0x0FC2, 0x0304 and the 0x0FC8 extended devices): the
 * device type and id it belongs to, the list type, the signal count and the raw body that holds
 * the signals.
 */
public class BinSignalResponse {
    private String devTypeId;

    private String devId;

    private int type;

    private int signalNum;

    private byte[] dataBody;

    public String getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(String devTypeId) {
        this.devTypeId = devTypeId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSignalNum() {
        return signalNum;
    }

    public void setSignalNum(int signalNum) {
        this.signalNum = signalNum;
    }

    public byte[] getDataBody() {
        return dataBody;
    }

    public void setDataBody(byte[] dataBody) {
        this.dataBody = dataBody;
    }
}
