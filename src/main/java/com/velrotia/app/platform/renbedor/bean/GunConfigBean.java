/*
 * Collects everything configured for one charging gun: its number, QR code and custom number, the
 * gun Device, the charging module Device together with its id, whether it is the left gun of an
 * all-in-one unit, and the live signal info for the QR code and custom number. The class holds no
 * logic. Each field is set independently, so nothing here keeps spcDevice and spcDeviceId in step,
 * and any field not set stays null, or false for the flag.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

/**
 * 枪配置的数据
 *
 */
public class GunConfigBean {
    /**
     * 枪编号
     */
    private String chargerNumber;

    /**
     * 枪二维码
     */
    private String qrCode;

    /**
     * 自定义枪编号
     */
    private String customGunNum;

    /**
     * 枪设备
     */
    private Device gunDevice;

    /**
     * 充电模块设备
     */
    private Device spcDevice;

    /**
     * 该桩是否为一体式左枪
     */
    private boolean isLeftGunInSpc;

    /**
     * 充电枪二维码信号信息
     */
    private LiveSignalInfo gunQrcodeSignalInfo;

    /**
     * 自定义枪编号信号信息
     */
    private LiveSignalInfo customGunNumSignalInfo;

    /**
     * 充电模块设备Id
     */
    private String spcDeviceId;

    public String getChargerNumber() {
        return chargerNumber;
    }

    public String getCustomGunNum() {
        return customGunNum;
    }

    /**
     * Returns whatever LiveSignalInfo was last set, or null; the custom number string itself is
     * held separately in customGunNum.
     */
    public LiveSignalInfo getCustomGunNumSignalInfo() {
        return customGunNumSignalInfo;
    }

    public Device getGunDevice() {
        return gunDevice;
    }

    /**
     * Like the custom-number signal, this is stored apart from the qrCode string, and setting one
     * does not update the other.
     */
    public LiveSignalInfo getGunQrcodeSignalInfo() {
        return gunQrcodeSignalInfo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public Device getSpcDevice() {
        return spcDevice;
    }

    /**
     * Kept separately from spcDevice, so a caller that changes the module device must update this
     * id too.
     */
    public String getSpcDeviceId() {
        return spcDeviceId;
    }

    /**
     * Defaults to false until setLeftGunInSpc is called.
     */
    public boolean isLeftGunInSpc() {
        return isLeftGunInSpc;
    }

    public void setChargerNumber(String chargerNumber) {
        this.chargerNumber = chargerNumber;
    }

    public void setCustomGunNum(String customGunNum) {
        this.customGunNum = customGunNum;
    }

    public void setCustomGunNumSignalInfo(LiveSignalInfo customGunNumSignalInfo) {
        this.customGunNumSignalInfo = customGunNumSignalInfo;
    }

    public void setGunDevice(Device gunDevice) {
        this.gunDevice = gunDevice;
    }

    public void setGunQrcodeSignalInfo(LiveSignalInfo gunQrcodeSignalInfo) {
        this.gunQrcodeSignalInfo = gunQrcodeSignalInfo;
    }

    /**
     * The getter and setter follow the JavaBean boolean form, exposing the property as
     * leftGunInSpc even though the field is named isLeftGunInSpc.
     */
    public void setLeftGunInSpc(boolean leftGunInSpc) {
        isLeftGunInSpc = leftGunInSpc;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSpcDevice(Device spcDevice) {
        this.spcDevice = spcDevice;
    }

    public void setSpcDeviceId(String spcDeviceId) {
        this.spcDeviceId = spcDeviceId;
    }
}
