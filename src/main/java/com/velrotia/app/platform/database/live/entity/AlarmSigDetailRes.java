package com.velrotia.app.platform.database.live.entity;

public class AlarmSigDetailRes extends BaseUnifyLanguage {
    private int alarmId;

    public int getAlarmId() {
        return alarmId;
    }
}
