/*
 * Carries the per-language names of one alarm signal together with its cause resource id, detailed
 * reason text and display expression. It also holds the equipment type id and signal id that key
 * it, plus an enable string, all as plain strings. Values arrive through the setters, and the
 * language getters with their English fallback come from BaseUnifyLanguage.
 */
package com.velrotia.app.platform.database.live.entity;

public class AlarmSigRes extends BaseUnifyLanguage {
    private String alarmCauseResId;
    private String alarmReasonDetailInfo;
    private String displayExp;
    private String equipTypeId;
    private String sigId;
    private String alarmEnable;

    public String getAlarmCauseResId() {
        return alarmCauseResId;
    }

    public void setAlarmCauseResId(String alarmCauseResId) {
        this.alarmCauseResId = alarmCauseResId;
    }

    public String getAlarmReasonDetailInfo() {
        return alarmReasonDetailInfo;
    }

    public void setAlarmReasonDetailInfo(String alarmReasonDetailInfo) {
        this.alarmReasonDetailInfo = alarmReasonDetailInfo;
    }

    public String getDisplayExp() {
        return displayExp;
    }

    public void setDisplayExp(String displayExp) {
        this.displayExp = displayExp;
    }

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public String getSigId() {
        return sigId;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public void setAlarmEnable(String alarmEnable) {
        this.alarmEnable = alarmEnable;
    }
}
