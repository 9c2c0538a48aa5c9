package com.velrotia.app.platimpl.serviceconnector.live.bean;

/**
 * One row of LIVE/live_pvpu_alarm_relation_do.json: a DO output signal and the alarm relation
 * value and name it stands for. The json keys keep the file's spelling ("sinal").
 */
public class LivePvpuAlarmRelationDoInfo {
    private String signalId;

    private String sinalValue;

    private String sinalName;

    public String getSignalId() {
        return signalId;
    }

    public String getSinalValue() {
        return sinalValue;
    }

    public String getSinalName() {
        return sinalName;
    }
}
