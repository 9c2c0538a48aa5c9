/*
 * Pairs an AlarmCountInfo with an alarm site count; both are read-only, and the count defaults to
 * 0.
 */
package com.velrotia.app.platform.saas.bean;

import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;

public class AlarmBean {
    private AlarmCountInfo alarmCountInfo;
    private int alarmSiteNum;

    public AlarmCountInfo getAlarmCountInfo() {
        return alarmCountInfo;
    }

    public int getAlarmSiteNum() {
        return alarmSiteNum;
    }
}
