/*
 * Holds two separate lists of alarm cause records, cnCauseList and enCauseList. Both have setters
 * but no getters here, and each starts null.
 */
package com.velrotia.app.platform.alarmmanager;

import java.util.List;

public class AlarmCauseInfoContainer {
    private List<AlarmCauseInfo> cnCauseList;
    private List<AlarmCauseInfo> enCauseList;

    public void setCnCauseList(List<AlarmCauseInfo> cnCauseList) {
        this.cnCauseList = cnCauseList;
    }

    public void setEnCauseList(List<AlarmCauseInfo> enCauseList) {
        this.enCauseList = enCauseList;
    }
}
