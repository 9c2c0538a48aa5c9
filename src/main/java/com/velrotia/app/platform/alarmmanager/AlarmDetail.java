/*
 * Plain data holder for one alarm's detail fields, with a getter and setter for each. Fields that
 * are not set stay null, 0 or an empty cause list; no value is checked or converted.
 */
package com.velrotia.app.platform.alarmmanager;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体类
 *
 */
public class AlarmDetail {
    private int alarmId;
    private String type;
    /**
     * The date-time fields are free-form strings; this class neither parses nor checks their
     * format.
     */
    private String occurDateTime;
    private String firstOccurDateTime;
    private String clearDateTime;
    /**
     * Stored as a primitive, so setClearedTime needs a non-null Long to unbox. getClearedTime
     * never returns null and reports 0 until it is set.
     */
    private long clearedTime;
    private String latestOccurDateTime;
    private String ackDateTime;
    private String alarmGroupId;
    private String reason;
    private int reasonId;
    private String suggestion;
    /**
     * Declared as Object, so callers must know and cast to the real type.
     */
    private Object equipInfo;
    private String devAddress;
    private String deviceLocationDetail;
    /**
     * Starts as an empty list rather than null, but the setter can replace it with any list,
     * including null.
     */
    private List<AlarmCauseInfo> alarmCauseInfoList = new ArrayList<>();

    public String getAckDateTime() {
        return ackDateTime;
    }

    public List<AlarmCauseInfo> getAlarmCauseInfoList() {
        // Returns the stored list itself, so changes made by a caller show up in this object.
        return alarmCauseInfoList;
    }

    public String getAlarmGroupId() {
        return alarmGroupId;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public String getClearDateTime() {
        return clearDateTime;
    }

    public Long getClearedTime() {
        return clearedTime;
    }

    public String getDevAddress() {
        return devAddress;
    }

    public String getDeviceLocationDetail() {
        return deviceLocationDetail;
    }

    public Object getEquipInfo() {
        return equipInfo;
    }

    public String getFirstOccurDateTime() {
        return firstOccurDateTime;
    }

    public String getLatestOccurDateTime() {
        return latestOccurDateTime;
    }

    public String getOccurDateTime() {
        return occurDateTime;
    }

    public String getReason() {
        return reason;
    }

    public int getReasonId() {
        return reasonId;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getType() {
        return type;
    }

    public void setAckDateTime(String ackDateTime) {
        this.ackDateTime = ackDateTime;
    }

    public void setAlarmCauseInfoList(List<AlarmCauseInfo> alarmCauseInfoList) {
        this.alarmCauseInfoList = alarmCauseInfoList;
    }

    public void setAlarmGroupId(String alarmGroupId) {
        this.alarmGroupId = alarmGroupId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setClearDateTime(String clearDateTime) {
        this.clearDateTime = clearDateTime;
    }

    public void setClearedTime(Long clearedTime) {
        this.clearedTime = clearedTime;
    }

    public void setDevAddress(String devAddress) {
        this.devAddress = devAddress;
    }

    public void setDeviceLocationDetail(String deviceLocationDetail) {
        this.deviceLocationDetail = deviceLocationDetail;
    }

    public void setEquipInfo(Object equipInfo) {
        this.equipInfo = equipInfo;
    }

    public void setFirstOccurDateTime(String firstOccurDateTime) {
        this.firstOccurDateTime = firstOccurDateTime;
    }

    public void setLatestOccurDateTime(String latestOccurDateTime) {
        this.latestOccurDateTime = latestOccurDateTime;
    }

    public void setOccurDateTime(String occurDateTime) {
        this.occurDateTime = occurDateTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setType(String type) {
        this.type = type;
    }
}
