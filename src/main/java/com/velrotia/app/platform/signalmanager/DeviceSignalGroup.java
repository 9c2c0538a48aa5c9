/*
 * Groups the live signal list of one device with its device id and device type id. The fields are
 * public and also exposed through getters and setters.
 */
package com.velrotia.app.platform.signalmanager;

import java.util.List;

/**
 * 信号分组
 *
 */
public class DeviceSignalGroup {

    /**
     * 设备类型id
     */
    public String devTypeId;

    /**
     * 设备id
     */
    public String devId;

    /**
     * 信号列表
     */
    public List<LiveSignalInfo> dataList;

    public DeviceSignalGroup() {
    }

    /**
     * 信号分组
     *
     * @param devTypeId 设备类型id
     * @param devId 设备id
     * @param dataList 信号列表
     */
    public DeviceSignalGroup(String devTypeId, String devId, List<LiveSignalInfo> dataList) {
        // The list is stored as passed in, so later changes by the caller show through dataList.
        this.devTypeId = devTypeId;
        this.devId = devId;
        this.dataList = dataList;
    }

    public String getDevTypeId() {
        return devTypeId;
    }

    public String getDevId() {
        return devId;
    }

    public List<LiveSignalInfo> getDataList() {
        return dataList;
    }

    public void setDevTypeId(String devTypeId) {
        this.devTypeId = devTypeId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDataList(List<LiveSignalInfo> dataList) {
        this.dataList = dataList;
    }
}
