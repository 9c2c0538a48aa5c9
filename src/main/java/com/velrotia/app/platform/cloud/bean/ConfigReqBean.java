/*
 * Request body for querying the configurable signal list of a device. Jackson writes dn,
 * devTypeId, versionId, parentDnId, condition and ctrlSigOption; NON_NULL drops dn, condition and
 * ctrlSigOption while they are null. The JsonIgnore fields (charging type, serial, name, status,
 * type name) travel only in memory alongside the request. The numeric ids are Integer fields
 * defaulting to 0, with both int and Integer setter overloads.
 */
package com.velrotia.app.platform.cloud.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * 用于查询可配置信号列表的请求数据
 *
 */
public class ConfigReqBean implements Serializable {
    private static final long serialVersionUID = 2_999_763_365_222_160_840L;

    /**
     * Null by default in the no-arg constructor, so dn is left out of the JSON until set.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String dn;

    /**
     * 设备类型
     */
    private Integer devTypeId = 0;

    /**
     * 版本号
     */
    private Integer versionId = 0;

    /**
     * Carries no NON_NULL annotation of its own, unlike dn, condition and ctrlSigOption.
     */
    private Integer parentDnId = 0;

    /**
     * Defaults to "", so it is sent as an empty string unless set to null, which drops the key.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String condition = "";

    /**
     * "NOT_CONTAIN_CONTROL_SIGNAL"
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String ctrlSigOption = "NOT_CONTAIN_CONTROL_SIGNAL";

    /**
     * This and the following ignored fields never reach the request body; they only carry device
     * details in the object.
     */
    @JsonIgnore
    private String chargingType = "";

    @JsonIgnore
    private String deviceSn;

    @JsonIgnore
    private String deviceName;

    @JsonIgnore
    private String deviceStatus;

    @JsonIgnore
    private String deviceTypeName;

    public ConfigReqBean() {
    }

    /**
     * The int arguments are autoboxed into the Integer fields.
     */
    public ConfigReqBean(String dn, int devTypeId, int versionId, int parentDnId) {
        this.dn = dn;
        this.devTypeId = devTypeId;
        this.versionId = versionId;
        this.parentDnId = parentDnId;
    }

    public String getChargingType() {
        return chargingType;
    }

    public String getCondition() {
        return condition;
    }

    public String getCtrlSigOption() {
        return ctrlSigOption;
    }

    /**
     * Unboxes the field, so after setDevTypeId((Integer) null) this throws NullPointerException;
     * the same holds for getParentDnId and getVersionId.
     */
    public int getDevTypeId() {
        return devTypeId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getDn() {
        return dn;
    }

    public int getParentDnId() {
        return parentDnId;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setChargingType(String chargingType) {
        this.chargingType = chargingType;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCtrlSigOption(String ctrlSigOption) {
        this.ctrlSigOption = ctrlSigOption;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setParentDnId(int parentDnId) {
        this.parentDnId = parentDnId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    /**
     * 以包装类型 Integer 赋值的重载
     */
    public void setDevTypeId(Integer devTypeId) {
        // A call such as setDevTypeId(5) binds to the int overload; this one is chosen for Integer
        // arguments, including null.
        this.devTypeId = devTypeId;
    }

    public void setParentDnId(Integer parentDnId) {
        this.parentDnId = parentDnId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }
}
