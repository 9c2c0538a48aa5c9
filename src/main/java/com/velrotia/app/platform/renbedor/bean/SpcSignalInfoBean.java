/*
 * Holds the data for one SPC device with two guns: the device id, each gun's number and QR code
 * text, the Device object and the live signal info for each gun's QR code. Left and right fields
 * come in matching pairs and are set independently of each other.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

/**
 * spc 数据实体
 */
public class SpcSignalInfoBean {
    /**
     * The five string fields start as empty strings, so their getters return "" rather than null
     * unless a setter is given null.
     */
    private String devId = "";

    private String leftGunNumber = "";

    private String rightGunNumber = "";

    private String leftGunQrCode = "";

    private String rightGunQrCode = "";

    /**
     * The Device and both LiveSignalInfo references start null and stay so until set.
     */
    private Device spcDevice;

    private LiveSignalInfo leftGunQrcodeSignalInfo;

    private LiveSignalInfo rightGunQrcodeSignalInfo;

    public String getDevId() {
        return devId;
    }

    public String getLeftGunNumber() {
        return leftGunNumber;
    }

    public String getLeftGunQrCode() {
        return leftGunQrCode;
    }

    public LiveSignalInfo getLeftGunQrcodeSignalInfo() {
        return leftGunQrcodeSignalInfo;
    }

    public String getRightGunNumber() {
        return rightGunNumber;
    }

    public String getRightGunQrCode() {
        return rightGunQrCode;
    }

    public LiveSignalInfo getRightGunQrcodeSignalInfo() {
        return rightGunQrcodeSignalInfo;
    }

    public Device getSpcDevice() {
        return spcDevice;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setLeftGunNumber(String leftGunNumber) {
        this.leftGunNumber = leftGunNumber;
    }

    public void setLeftGunQrCode(String leftGunQrCode) {
        this.leftGunQrCode = leftGunQrCode;
    }

    public void setLeftGunQrcodeSignalInfo(LiveSignalInfo leftGunQrcodeSignalInfo) {
        this.leftGunQrcodeSignalInfo = leftGunQrcodeSignalInfo;
    }

    public void setRightGunNumber(String rightGunNumber) {
        this.rightGunNumber = rightGunNumber;
    }

    public void setRightGunQrCode(String rightGunQrCode) {
        this.rightGunQrCode = rightGunQrCode;
    }

    public void setRightGunQrcodeSignalInfo(LiveSignalInfo rightGunQrcodeSignalInfo) {
        this.rightGunQrcodeSignalInfo = rightGunQrcodeSignalInfo;
    }

    public void setSpcDevice(Device spcDevice) {
        this.spcDevice = spcDevice;
    }
}
