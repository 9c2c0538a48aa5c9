/*
 * Collects the live signals behind the display settings of one device: payment-way support and
 * enable signals, currency, language, and the QR code signals of the left and right guns, plus the
 * device itself and a euro-gun support flag. Each single signal and the device are null until set,
 * the flag is false, and the enable list starts as an empty list, so callers can iterate it
 * without a null check.
 */
package com.velrotia.app.configuration.bean;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.Collections;
import java.util.List;

/**
 * 显示设置底层数据
 */
public class DisplayConfigItemBean {

    /**
     * 支付方式支持信号
     */
    private LiveSignalInfo payWaySupportSignalInfo;

    /**
     * 支付方式使能信号集合
     */
    private List<LiveSignalInfo> payWayEnableSignalInfoList = Collections.emptyList();

    /**
     * 币种
     */
    private LiveSignalInfo currencyTypeSignalInfo;

    /**
     * 语言
     */
    private LiveSignalInfo languageSignalInfo;

    /**
     * 左枪二维码
     */
    private LiveSignalInfo leftGunQrCodeSignalInfo;

    /**
     * 右枪二维码
     */
    private LiveSignalInfo rightGunQrCodeSignalInfo;

    /**
     * 当前设备
     */
    private Device device;

    /**
     * 是否支持欧标枪
     */
    private boolean isSupportEurGunConfig;

    public LiveSignalInfo getCurrencyTypeSignalInfo() {
        return currencyTypeSignalInfo;
    }

    public Device getDevice() {
        return device;
    }

    public LiveSignalInfo getLanguageSignalInfo() {
        return languageSignalInfo;
    }

    public LiveSignalInfo getLeftGunQrCodeSignalInfo() {
        return leftGunQrCodeSignalInfo;
    }

    /**
     * Returns the stored list itself; the default empty list cannot be modified, so adding to it
     * throws UnsupportedOperationException.
     */
    public List<LiveSignalInfo> getPayWayEnableSignalInfoList() {
        return payWayEnableSignalInfoList;
    }

    public LiveSignalInfo getPayWaySupportSignalInfo() {
        return payWaySupportSignalInfo;
    }

    public LiveSignalInfo getRightGunQrCodeSignalInfo() {
        return rightGunQrCodeSignalInfo;
    }

    public boolean isSupportEurGunConfig() {
        return isSupportEurGunConfig;
    }

    public void setCurrencyTypeSignalInfo(LiveSignalInfo currencyTypeSignalInfo) {
        this.currencyTypeSignalInfo = currencyTypeSignalInfo;
    }

    /**
     * Stored alongside the signals; nothing here checks that the signals belong to this device.
     */
    public void setDevice(Device device) {
        this.device = device;
    }

    public void setLanguageSignalInfo(LiveSignalInfo languageSignalInfo) {
        this.languageSignalInfo = languageSignalInfo;
    }

    public void setLeftGunQrCodeSignalInfo(LiveSignalInfo leftGunQrCodeSignalInfo) {
        this.leftGunQrCodeSignalInfo = leftGunQrCodeSignalInfo;
    }

    /**
     * Stores the reference as given; passing null makes the getter return null instead of an empty
     * list.
     */
    public void setPayWayEnableSignalInfoList(List<LiveSignalInfo> payWayEnableSignalInfoList) {
        this.payWayEnableSignalInfoList = payWayEnableSignalInfoList;
    }

    public void setPayWaySupportSignalInfo(LiveSignalInfo payWaySupportSignalInfo) {
        this.payWaySupportSignalInfo = payWaySupportSignalInfo;
    }

    public void setRightGunQrCodeSignalInfo(LiveSignalInfo rightGunQrCodeSignalInfo) {
        this.rightGunQrCodeSignalInfo = rightGunQrCodeSignalInfo;
    }

    public void setSupportEurGunConfig(boolean supportEurGunConfig) {
        isSupportEurGunConfig = supportEurGunConfig;
    }
}
