/*
 * Carries one row of the certificate-management device list: identity fields, the ids of
 * certificates already applied for, and an isIce flag. It has no logic, and every getter returns
 * its field exactly as stored.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

/**
 * 证书管理的设备的列表信息
 */
public class CertificateDeviceListBean {
    /**
     * 设备的id
     */
    private String deviceId;
    /**
     * 设备名称
     */
    private String name;
    /**
     * 设备的sn
     */
    private String sn;
    /**
     * 设备的逻辑地址
     */
    private int logicAddress;
    /**
     * 设备的版本号
     */
    private String version;
    /**
     * 以申请的证书列表
     */
    private List<Integer> cerIdList;

    /**
     * Read and written through isIce() and setIce(boolean), so JavaBeans-style tools see a
     * property named ice. It defaults to false.
     */
    private boolean isIce;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean. It
     * is null until setCerIdList runs.
     */
    public List<Integer> getCerIdList() {
        return cerIdList;
    }

    /**
     * 获取设备id dn
     *
     * @return 设备id
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取逻辑地址
     *
     * @return 逻辑地址
     */
    public int getLogicAddress() {
        return logicAddress;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取设备sn
     *
     * @return 设备sn
     */
    public String getSn() {
        return sn;
    }

    /**
     * 获取设备软件版本号
     *
     * @return 设备软件版本号
     */
    public String getVersion() {
        return version;
    }

    public boolean isIce() {
        return isIce;
    }

    /**
     * Keeps the caller's list reference as given.
     */
    public void setCerIdList(List<Integer> cerIdList) {
        this.cerIdList = cerIdList;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIce(boolean ice) {
        isIce = ice;
    }

    public void setLogicAddress(int logicAddress) {
        this.logicAddress = logicAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
