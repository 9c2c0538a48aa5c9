/*
 * Carries an OTA upgrade request: a start time, the list of device tasks, a cancel flag and an
 * execute-now flag. Both flags default to false and startTime to 0.
 */
package com.velrotia.app.platform.monitormanager.bean;

import java.util.List;

public class OtaDevUpgradeParam {
    private long startTime;
    /**
     * tasks is null until set, and the list is stored by reference, not copied.
     */
    private List<OtaDeviceUpgradeTask> tasks;
    private boolean cancel;
    private boolean executeNow;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public List<OtaDeviceUpgradeTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<OtaDeviceUpgradeTask> tasks) {
        this.tasks = tasks;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isExecuteNow() {
        return executeNow;
    }

    public void setExecuteNow(boolean executeNow) {
        this.executeNow = executeNow;
    }
}
