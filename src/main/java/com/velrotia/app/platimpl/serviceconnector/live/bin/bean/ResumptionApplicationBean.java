/*
 * Stores one application's resumable transfer state, made up of its id, a device UUID, a time
 * value and its list of session records. @Keep stops code shrinking from removing or renaming this
 * class and its members.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 用于断点缓存记录应用型和相关信息
 */
@Keep
public class ResumptionApplicationBean {
    /**
     * A boxed Integer, so the id can be null when it is not set.
     */
    private Integer applicationId;
    private String devUuid;
    private long time;
    private List<ResumptionSessionBean> sessions;

    public Integer getApplicationId() {
        return applicationId;
    }

    public String getDevUuid() {
        return devUuid;
    }

    /**
     * Returns the list itself, so changes a caller makes are seen here.
     */
    public List<ResumptionSessionBean> getSessions() {
        return sessions;
    }

    public long getTime() {
        return time;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    public void setDevUuid(String devUuid) {
        this.devUuid = devUuid;
    }

    public void setSessions(List<ResumptionSessionBean> sessions) {
        this.sessions = sessions;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
