/*
 * Mutable bean that holds one alarm as parsed from BIN records and later enriched by
 * LiveAlarmHelper. The getAlmName/setAlmName and getActiveAlarmName/setActiveAlarmName pairs share
 * one field, so setting the resolved name also changes the active name that toAlarmItem prefers.
 * Accessor names differ from field names: the history start and end times live in startime and
 * endtime, the history id in alarmid, the active id in almid and the active time in localtime.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bean;

public class LiveAlarmInfo {
    /**
     * History alarm id, set from record bytes 6-7 as a hex string.
     */
    private String alarmid;
    private String seqno;
    private String endtime;
    /**
     * Backs both the almname and the active-alarm-name accessors; filled from AlarmSigRes or the
     * cache.
     */
    private String almname;
    private String almid;

    private String localtime;
    private String startime;
    private String confirmstate;
    private String lockstate;
    private String equipname;
    /**
     * A hex string when parsed from BIN; toAlarmItem also accepts a 0x-prefixed or decimal form.
     */
    private String equipid;
    private String equipType;
    private String equipTypeId;
    private String type;

    /**
     * Slash-joined device path from getDeviceDomain, or empty.
     */
    private String domain;
    private String alarmname;

    private String description;
    private String reason;
    private String causeId;
    /**
     * "0" to "3" from the control bits, or empty; formatAlarmLevel also accepts English and
     * Chinese names.
     */
    private String level;

    /**
     * Hex reason number, set only when positionRsn equals "01".
     */
    private String reasonum;

    /**
     * Full control-word bit string from the parsed record.
     */
    private String positionRsn;

    /**
     * Decimal top-N reason code, or empty when the flag bits do not match.
     */
    private String topNReasonCode;

    /**
     * True when the equipment id is absent from the current device list.
     */
    private boolean isDeviceDelete;

    public boolean isDeviceDelete() {
        return isDeviceDelete;
    }

    public void setDeviceDelete(boolean deviceDelete) {
        isDeviceDelete = deviceDelete;
    }

    public String getCauseId() {
        return causeId;
    }

    public void setCauseId(String causeId) {
        this.causeId = causeId;
    }

    public String getTopNReasonCode() {
        return topNReasonCode;
    }

    public void setTopNReasonCode(String topNReasonCode) {
        this.topNReasonCode = topNReasonCode;
    }

    public String getEquipType() {
        return equipType;
    }

    public void setEquipType(String equipType) {
        this.equipType = equipType;
    }

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public String getSeqno() {
        return seqno;
    }

    public void setSeqno(String seqno) {
        this.seqno = seqno;
    }

    /**
     * A present end time makes toAlarmItem mark the alarm as cleared.
     */
    public String getHistoryAlarmEndTime() {
        return endtime;
    }

    public void setHistoryAlarmEndTime(String endtime) {
        this.endtime = endtime;
    }

    public String getAlmName() {
        return almname;
    }

    public void setAlmName(String almname) {
        this.almname = almname;
    }

    public String getActiveAlmId() {
        return almid;
    }

    public void setActiveAlmId(String almid) {
        this.almid = almid;
    }

    public String getActiveAlarmTime() {
        return localtime;
    }

    public void setActiveAlarmTime(String localtime) {
        this.localtime = localtime;
    }

    public String getHistoryAlarmStartTime() {
        return startime;
    }

    public void setHistoryAlarmStartTime(String startime) {
        this.startime = startime;
    }

    public String getConfirmState() {
        return confirmstate;
    }

    public void setConfirmState(String confirmstate) {
        this.confirmstate = confirmstate;
    }

    public String getLockState() {
        return lockstate;
    }

    public void setLockState(String lockstate) {
        this.lockstate = lockstate;
    }

    public String getEquipName() {
        return equipname;
    }

    public void setEquipName(String equipname) {
        this.equipname = equipname;
    }

    public String getEquipId() {
        return equipid;
    }

    public void setEquipId(String equipid) {
        this.equipid = equipid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getHistoryAlarmName() {
        return alarmname;
    }

    public void setHistoryAlarmName(String alarmname) {
        this.alarmname = alarmname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHistoryAlarmId() {
        return alarmid;
    }

    public void setHistoryAlarmId(String alarmid) {
        this.alarmid = alarmid;
    }

    /**
     * Reads the same field as getAlmName.
     */
    public String getActiveAlarmName() {
        return almname;
    }

    /**
     * Writes the same field as setAlmName, not the history name.
     */
    public void setActiveAlarmName(String alarmname) {
        this.almname = alarmname;
    }

    public String getReasonNum() {
        return reasonum;
    }

    public void setReasonNum(String reasonnum) {
        this.reasonum = reasonnum;
    }

    public String getPositionRsn() {
        return positionRsn;
    }

    public void setPositionRsn(String positionRsn) {
        this.positionRsn = positionRsn;
    }
}
