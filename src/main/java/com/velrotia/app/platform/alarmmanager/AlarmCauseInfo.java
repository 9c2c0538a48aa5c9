/*
 * Holds one alarm cause record: the alarm and group it belongs to, a reason id, and free texts for
 * causes, description and repair action.
 */
package com.velrotia.app.platform.alarmmanager;

public class AlarmCauseInfo {
    /**
     * The group id is text while alarmId and reasonId are ints, so the int fields read 0 until
     * they are set.
     */
    private String alarmGroupId;
    private int alarmId;
    /**
     * causes, description and repairAction are stored exactly as given. Nothing here splits, trims
     * or translates them.
     */
    private String causes;
    private String description;
    private int reasonId;
    private String repairAction;

    public String getAlarmGroupId() {
        return alarmGroupId;
    }

    public void setAlarmGroupId(String alarmGroupId) {
        this.alarmGroupId = alarmGroupId;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public String getCauses() {
        return causes;
    }

    public void setCauses(String causes) {
        this.causes = causes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getRepairAction() {
        return repairAction;
    }

    public void setRepairAction(String repairAction) {
        this.repairAction = repairAction;
    }
}
