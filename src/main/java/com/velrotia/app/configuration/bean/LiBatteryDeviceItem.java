/*
 * Holds one selectable device entry with its id, name, certificate type, version, time text and
 * feature flag, plus a check flag for selection; the class only stores these values.
 */
package com.velrotia.app.configuration.bean;

public class LiBatteryDeviceItem {
    /**
     * Exposed for callers, since no code in this class reads it.
     */
    public static final String ALL = "all";
    private String deviceId;
    private String deviceName;
    private String certType;
    private String version;
    private String time;

    /**
     * Stored as a raw long, and this class never reads or tests its bits.
     */
    private long featureFlag;

    /**
     * Starts unchecked and changes only through setCheck.
     */
    private boolean check = false;

    public String getCertType() {
        return certType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getFeatureFlag() {
        return featureFlag;
    }

    public String getTime() {
        return time;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFeatureFlag(long featureFlag) {
        this.featureFlag = featureFlag;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
