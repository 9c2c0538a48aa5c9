package com.velrotia.app.platform.saas.bean;

import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;

public class AlarmBean {
    private AlarmCountInfo alarmCountInfo;
    private String alarmSiteNum;

    public AlarmCountInfo getAlarmCountInfo() {
        return alarmCountInfo;
    }

    public String getAlarmSiteNum() {
        return alarmSiteNum;
    }
}
