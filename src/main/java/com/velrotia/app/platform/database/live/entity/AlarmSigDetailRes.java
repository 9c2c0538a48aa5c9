/*
 * Adds an alarm id to the shared per-language names. Jackson fills alarmId directly through field
 * visibility, since it has no setter.
 */
package com.velrotia.app.platform.database.live.entity;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AlarmSigDetailRes extends BaseUnifyLanguage {
    private int alarmId;

    public int getAlarmId() {
        return alarmId;
    }
}
