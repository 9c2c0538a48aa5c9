package com.velrotia.app.platform.filemanager;

/**
 * 证书信息
 */
public class CertificateInfo {
    /**
     * 设备id
     */
    String deviceId;
    /**
     * 应用ID
     */
    int applicationId;
    /**
     * Stored independently of applicationId, with no check between the two.
     */
    int applicationNumber;

    /**
     * A new instance starts with useReservedField true and reservedFieldHasValue false: the
     * reserved field is used but marked empty.
     */
    boolean useReservedField = true;

    boolean reservedFieldHasValue = false;

    /**
     * 获取 deviceId
     *
     * @return String
     */
    public String getDeviceId() {
        // deviceId is a String here, while CertificateListBean keeps it as an int; convert when
        // moving a value between them.
        return deviceId;
    }

    /**
     * 设置 deviceId
     * deviceId 设备ID
     *
     * @param deviceId String
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 获取 applicationId
     *
     * @return int
     */
    public int getApplicationId() {
        return applicationId;
    }

    /**
     * 设置 applicationId
     *
     * @param applicationId applicationId
     */
    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * 获取 applicationNumber
     *
     * @return int
     */
    public int getApplicationNumber() {
        return applicationNumber;
    }

    /**
     * 设置 applicationNumber
     *
     * @param applicationNumber applicationNumber
     */
    public void setApplicationNumber(int applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    /**
     * 获取 useReservedField
     *
     * @return boolean
     */
    public boolean isUseReservedField() {
        return useReservedField;
    }

    /**
     * 设置 useReservedField
     *
     * @param useReservedField useReservedField
     */
    public void setUseReservedField(boolean useReservedField) {
        this.useReservedField = useReservedField;
    }

    /**
     * 获取 reservedFieldHasValue
     *
     * @return boolean
     */
    public boolean isReservedFieldHasValue() {
        return reservedFieldHasValue;
    }

    /**
     * 设置 reservedFieldHasValue
     *
     * @param reservedFieldHasValue reservedFieldHasValue
     */
    public void setReservedFieldHasValue(boolean reservedFieldHasValue) {
        this.reservedFieldHasValue = reservedFieldHasValue;
    }
}
