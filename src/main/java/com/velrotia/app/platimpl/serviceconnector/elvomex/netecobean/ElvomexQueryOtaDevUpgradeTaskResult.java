/*
 * One page of upgrade tasks with a total count; both fields can be set.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 设备升级任务列表
 */
public class ElvomexQueryOtaDevUpgradeTaskResult {
    /**
     * Nothing here keeps total equal to tasks.size(); each one is set on its own.
     */
    private int total;

    private List<ElvomexOtaDeviceUpgradeTask> tasks;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ElvomexOtaDeviceUpgradeTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<ElvomexOtaDeviceUpgradeTask> tasks) {
        this.tasks = tasks;
    }
}
