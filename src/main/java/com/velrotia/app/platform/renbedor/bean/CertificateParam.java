/*
 * Bundles the parameters of one certificate request: apply id, device id, logic address and isIce
 * flag. It is Serializable, so an instance can travel in serialized form.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.io.Serializable;

/**
 * 证书
 */
public class CertificateParam implements Serializable {
    /**
     * Fixed so serialized instances stay readable after compatible edits to the class. Changing it
     * makes older serialized data unreadable.
     */
    private static final long serialVersionUID = 356556342329959710L;
    /**
     * No constructor sets this; only setLogicAddress fills it, otherwise it stays 0.
     */
    private int logicAddress;
    private int mApplyId;
    private String mDeviceId;

    /**
     * 表示证书申请是否是升级包升级
     */
    private boolean isIce;

    /**
     * Leaves every field at its default: 0, null and false.
     */
    public CertificateParam() {
    }

    /**
     * 证书模块参数类的构造方法
     *
     * @param applyId  证书应用的id
     * @param deviceId dn
     */
    public CertificateParam(int applyId, String deviceId) {
        // Leaves isIce false and logicAddress 0.
        mApplyId = applyId;
        mDeviceId = deviceId;
    }

    /**
     * 证书模块参数类的构造方法
     *
     * @param applyId  证书应用的id
     * @param deviceId dn
     */
    public CertificateParam(int applyId, String deviceId, boolean isIce) {
        mApplyId = applyId;
        mDeviceId = deviceId;
        this.isIce = isIce;
    }

    /**
     * 获取设备的逻辑地址
     *
     * @return 返回设备的逻辑地址
     */
    public int getLogicAddress() {
        return logicAddress;
    }

    /**
     * 获取证书应用id
     *
     * @return 返回证书Id
     */
    public int getmApplyId() {
        return mApplyId;
    }

    /**
     * 获取设备dn号
     *
     * @return 设备dn号
     */
    public String getmDeviceId() {
        return mDeviceId;
    }

    public boolean isIce() {
        return isIce;
    }

    public void setIce(boolean ice) {
        isIce = ice;
    }

    public void setLogicAddress(int logicAddress) {
        this.logicAddress = logicAddress;
    }

    public void setmApplyId(int mApplyId) {
        this.mApplyId = mApplyId;
    }

    public void setmDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }
}
