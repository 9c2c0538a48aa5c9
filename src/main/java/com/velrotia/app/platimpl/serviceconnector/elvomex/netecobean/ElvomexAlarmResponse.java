/*
 * Read-only alarm record filled from outside. Only domain has a setter, so it is the one field
 * that can be changed after reading. Times come in two independent forms: text date-times and long
 * values. This class does not keep the two consistent. Object fields are null and primitives are 0
 * or false when absent. So a level of 0, or a clearState of false, may also mean "not reported".
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 一条告警
 */
public class ElvomexAlarmResponse {
    private int alarmId;

    private String alarmGroupId;

    private String alarmName;

    private String cause;

    private String suggestion;

    private int reasonId;

    private String type;

    private int level;

    /**
     * Clear time as text; clearedTime below holds a separate numeric form, not derived from this
     * one.
     */
    private String clearDateTime;

    private long clearedTime;

    private String deviceLocationDetail;

    private String domain;

    private String firstOccurDateTime;

    private String latestOccurDateTime;

    /**
     * Text occurrence time; occurrenceTime holds the numeric form independently, and first and
     * latest occurrence are separate fields again.
     */
    private String occurDateTime;

    private long occurrenceTime;

    private String moDN;

    private String neDN;

    private String serialNo;

    private String sourceName;

    /**
     * Both states default to false when absent.
     */
    private boolean clearState;

    private boolean confirmState;

    public int getAlarmId() {
        return alarmId;
    }

    public String getAlarmGroupId() {
        return alarmGroupId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getCause() {
        return cause;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public int getReasonId() {
        return reasonId;
    }

    public String getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public String getClearDateTime() {
        return clearDateTime;
    }

    public long getClearedTime() {
        return clearedTime;
    }

    public String getDeviceLocationDetail() {
        return deviceLocationDetail;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Lets a caller overwrite the received domain; no other field can be changed after the record
     * is read.
     */
    public void setDomain(String domain) {
        this.domain = domain;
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

    public long getOccurrenceTime() {
        return occurrenceTime;
    }

    public String getMoDN() {
        return moDN;
    }

    public String getNeDN() {
        return neDN;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSourceName() {
        return sourceName;
    }

    public boolean isClearState() {
        return clearState;
    }

    public boolean isConfirmState() {
        return confirmState;
    }
}
