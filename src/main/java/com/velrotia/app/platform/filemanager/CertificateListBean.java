/*
 * Holds one certificate list: a reserved value, an integer device id, an application count and the
 * ApplicationBean2 entries. All of these are set and read through plain accessors, and none of the
 * accessors checks or derives anything.
 */
package com.velrotia.app.platform.filemanager;

import java.util.List;

/**
 * 证书列表实体类
 */
public class CertificateListBean {
    /**
     * 预留字段
     */
    private int reservedField;
    /**
     * 设备ID
     */
    private int deviceId;
    /**
     * 应用数量
     */
    private int applicationNumber;
    /**
     * 应用列表
     */
    private List<ApplicationBean2> applicationList;

    public int getReservedField() {
        return reservedField;
    }

    public void setReservedField(int reservedField) {
        this.reservedField = reservedField;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getApplicationNumber() {
        return applicationNumber;
    }

    /**
     * The count is stored apart from applicationList and is not kept equal to the list size, so a
     * caller that changes one of them must update the other.
     */
    public void setApplicationNumber(int applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public List<ApplicationBean2> getApplicationList() {
        return applicationList;
    }

    /**
     * Keeps the caller's list by reference without copying it, and accepts null.
     */
    public void setApplicationList(List<ApplicationBean2> applicationList) {
        this.applicationList = applicationList;
    }
}
