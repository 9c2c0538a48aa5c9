package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class CheckDeviceResultBean {
    private List<Object> listDevice;
    private int checkNum;

    public List<Object> getListDevice() {
        return listDevice;
    }

    public void setListDevice(List<Object> listDevice) {
        this.listDevice = listDevice;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public static class CheckEntryResult {
    }
}
