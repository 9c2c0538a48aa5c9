package com.velrotia.app.platform.database.live.entity;

public class AlarmSigDetailRes {
    private int alarmId;
    private String appLanguageValue;

    public int getAlarmId() {
        return alarmId;
    }

    public String getAppLanguageValue() {
        return appLanguageValue;
    }
}
