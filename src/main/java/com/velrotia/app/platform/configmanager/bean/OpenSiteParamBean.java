/*
 * Holds the parameters and the outcome of one device settings request: the device, the signal ids
 * to show, and result fields such as returnStr and returnCodeStatus. Jackson reads and writes the
 * private fields directly, so sigIdList can still be filled from JSON even though it has no
 * setter.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class OpenSiteParamBean {
    private String deviceId;
    private String deviceType;
    private String returnStr;
    /**
     * Stored and returned as the same list object the setter received.
     */
    private List<String> setInfoList;
    private List<String> sigIdList;
    /**
     * Primitive flag, false until set.
     */
    private boolean returnCodeStatus;
    private boolean toStartWinking;
    private String sigId;

    /**
     * Builds an empty instance, which Jackson needs when no other constructor is marked for it.
     */
    public OpenSiteParamBean() {
    }

    /**
     * The parameters of one device's settings page: the device and the signals to show.
     */
    public OpenSiteParamBean(String deviceId, String deviceType, List<String> sigIdList) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.sigIdList = sigIdList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getReturnStr() {
        return returnStr;
    }

    public void setReturnStr(String returnStr) {
        this.returnStr = returnStr;
    }

    public List<String> getSetInfoList() {
        return setInfoList;
    }

    public void setSetInfoList(List<String> setInfoList) {
        this.setInfoList = setInfoList;
    }

    /**
     * Returns the list that was passed in, so later changes to that list show in this bean.
     */
    public List<String> getSigIdList() {
        return sigIdList;
    }

    public boolean isReturnCodeStatus() {
        return returnCodeStatus;
    }

    public void setReturnCodeStatus(boolean returnCodeStatus) {
        this.returnCodeStatus = returnCodeStatus;
    }

    public boolean isToStartWinking() {
        return toStartWinking;
    }

    public void setToStartWinking(boolean toStartWinking) {
        this.toStartWinking = toStartWinking;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }
}
