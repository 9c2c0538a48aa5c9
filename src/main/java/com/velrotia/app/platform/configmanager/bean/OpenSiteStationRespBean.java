/*
 * Maps a station response from JSON: the device it concerns, the list of station device
 * categories, an error code, a progress value and a result code. Jackson fills the private fields
 * directly, so devInfo is still read even though it has no setter.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class OpenSiteStationRespBean {
    private OpenSiteStationRespBean.DeviceInfoBean devInfo;
    private List<OpenSiteStationDevBean> devList;
    private int errCode;
    private int progress;
    /**
     * Boxed, unlike errCode, so it can be null when the value is absent; errCode reads 0 in that
     * case.
     */
    private Integer resultCode;

    public OpenSiteStationRespBean.DeviceInfoBean getDevInfo() {
        return devInfo;
    }

    public List<OpenSiteStationDevBean> getDevList() {
        return devList;
    }

    public void setDevList(List<OpenSiteStationDevBean> devList) {
        this.devList = devList;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class DeviceInfoBean {
        private String deName;
        private String devId;
        private String devTypeId;

        public String getDeName() {
            return deName;
        }

        public String getDevId() {
            return devId;
        }

        public String getDevTypeId() {
            return devTypeId;
        }
    }
}
