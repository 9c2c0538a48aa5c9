/*
 * Represents one alarm record read from a JSON response: its id, name, causes and repair action,
 * the affected device by address, name, type and identifiers, occurrence and clear times, and a
 * severity. Jackson fills the private fields directly because of the annotation, and the class
 * exposes them only through getters, so instances do not change after reading.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AlarmNewListEntity {
    private String alarmId;
    private String alarmName;
    private String causes;
    private String clearTimeStr;
    /**
     * Held as an int rather than a boolean; no meaning per value is defined here.
     */
    private int cleared;
    private long csn;
    private String devAddress;
    private String devNameStr;
    private String devTypeStr;
    private String meName;
    private String nativeMoDn;
    /**
     * Raw numeric time kept next to occurTimeStr; the two are read independently and nothing here
     * keeps them consistent.
     */
    private long occurTime;
    private String occurTimeStr;
    private int reasonId;
    private String repairAction;
    /**
     * Severity is an int here, while AlarmNewQuestParam filters by severity strings and
     * AlarmSummary holds it as a String, so callers converting between them must translate the
     * form.
     */
    private int severity;

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getCauses() {
        return causes;
    }

    public String getClearTimeStr() {
        return clearTimeStr;
    }

    public int getCleared() {
        return cleared;
    }

    public long getCsn() {
        return csn;
    }

    public String getDevAddress() {
        return devAddress;
    }

    public String getDevNameStr() {
        return devNameStr;
    }

    public String getDevTypeStr() {
        return devTypeStr;
    }

    public String getMeName() {
        return meName;
    }

    public String getNativeMoDn() {
        return nativeMoDn;
    }

    public long getOccurTime() {
        return occurTime;
    }

    public String getOccurTimeStr() {
        return occurTimeStr;
    }

    public int getReasonId() {
        return reasonId;
    }

    public String getRepairAction() {
        return repairAction;
    }

    public int getSeverity() {
        return severity;
    }
}
