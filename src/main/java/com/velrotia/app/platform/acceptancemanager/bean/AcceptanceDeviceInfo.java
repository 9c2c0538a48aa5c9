/*
 * Describes one device in an acceptance check: its id, name and type id, plus inspection items
 * held in three separate lists.
 */
package com.velrotia.app.platform.acceptancemanager.bean;

import app.inspection.InspectionInfo;
import java.util.List;

public class AcceptanceDeviceInfo {
    private String deviceId;
    private String deviceName;
    private String deviceTypeId;
    /**
     * The three lists differ in access. inspectionInfoList is a public field with a getter,
     * inspectionInfos has a getter but no setter, and items has both. Nothing here copies one list
     * into another, and each starts null.
     */
    public List<InspectionInfo> inspectionInfoList;
    private List<InspectionInfo> inspectionInfos;
    private List<InspectionInfo> items;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public List<InspectionInfo> getInspectionInfoList() {
        return inspectionInfoList;
    }

    public List<InspectionInfo> getInspectionInfos() {
        return inspectionInfos;
    }

    public List<InspectionInfo> getItems() {
        return items;
    }

    public void setItems(List<InspectionInfo> items) {
        this.items = items;
    }
}
