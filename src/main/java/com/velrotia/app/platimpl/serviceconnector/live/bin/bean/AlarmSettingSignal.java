package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

import java.util.LinkedHashMap;

/**
 * One alarm of the BIN 0x0FC1 alarm setting list: the alarm of a device type, whether it is
 * enabled, its level and dry-contact output, plus the name and display expression filled in from
 * the alarm resources.
 */
public class AlarmSettingSignal {
    private String deviceTypeId;

    private String alarmId;

    private String alarmSignalId;

    private boolean alarmEnable;

    /**
     * 0 critical, 1 major, 2 minor, 3 warning.
     */
    private int alarmLevel;

    private int alarmDoNo;

    private String alarmName;

    private String displayExp;

    private LinkedHashMap<String, String> alarmDoEnumMap;

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getAlarmSignalId() {
        return alarmSignalId;
    }

    public void setAlarmSignalId(String alarmSignalId) {
        this.alarmSignalId = alarmSignalId;
    }

    public boolean isAlarmEnable() {
        return alarmEnable;
    }

    public void setAlarmEnable(boolean alarmEnable) {
        this.alarmEnable = alarmEnable;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public int getAlarmDoNo() {
        return alarmDoNo;
    }

    public void setAlarmDoNo(int alarmDoNo) {
        this.alarmDoNo = alarmDoNo;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getDisplayExp() {
        return displayExp;
    }

    public void setDisplayExp(String displayExp) {
        this.displayExp = displayExp;
    }

    public LinkedHashMap<String, String> getAlarmDoEnumMap() {
        return alarmDoEnumMap;
    }

    public void setAlarmDoEnumMap(LinkedHashMap<String, String> alarmDoEnumMap) {
        this.alarmDoEnumMap = alarmDoEnumMap;
    }
}
