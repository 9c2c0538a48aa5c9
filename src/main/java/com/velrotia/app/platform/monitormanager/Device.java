package com.velrotia.app.platform.monitormanager;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import java.util.List;

public class Device {
    private String alarm;
    private List<Device> allChildren;
    private String certType;
    private List<Device> children;
    private List<SignalSettingData> configSignalList;
    private String devEsn;
    private String devNo;
    private String deviceFatherId;
    private String deviceId;
    private String deviceName;
    private String deviceSn;
    private String deviceTypeId;
    private Object extra;
    private long featureFlag;
    private String name;
    private String orgDevName;
    private String statusEnum;
    private String summaryInfo;
    private boolean haveChildren;
    private String deviceTypeName;
    private String showAsGroupFlag;
    private String status;

    public String getAlarm() {
        return alarm;
    }

    public List<Device> getAllChildren() {
        return allChildren;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public List<Device> getChildren() {
        return children;
    }

    public void setChildren(List<Device> children) {
        this.children = children;
    }

    public List<SignalSettingData> getConfigSignalList() {
        return configSignalList;
    }

    public void setConfigSignalList(List<SignalSettingData> configSignalList) {
        this.configSignalList = configSignalList;
    }

    public String getDevEsn() {
        return devEsn;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getDeviceFatherId() {
        return deviceFatherId;
    }

    public void setDeviceFatherId(String deviceFatherId) {
        this.deviceFatherId = deviceFatherId;
    }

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

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public Object getExtra() {
        return extra;
    }

    public long getFeatureFlag() {
        return featureFlag;
    }

    public void setFeatureFlag(long featureFlag) {
        this.featureFlag = featureFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgDevName() {
        return orgDevName;
    }

    public void setOrgDevName(String orgDevName) {
        this.orgDevName = orgDevName;
    }

    public String getStatusEnum() {
        return statusEnum;
    }

    public String getSummaryInfo() {
        return summaryInfo;
    }

    public boolean isHaveChildren() {
        return haveChildren;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setShowAsGroupFlag(String showAsGroupFlag) {
        this.showAsGroupFlag = showAsGroupFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
