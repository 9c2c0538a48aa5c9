/*
 * Describes one OTA device upgrade task: ids, device name, current and target version, path,
 * domain, an int progress and a status string. The six is...Task methods each compare status with
 * one fixed constant, which lets callers branch on the task state without handling the raw string.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 设备升级任务
 */
public class ElvomexOtaDeviceUpgradeTask {
    private String taskId;

    private String dnId;

    private String deviceName;

    private String currentVersion;

    private String targetVersion;

    private String moPath;

    private String domainName;

    /**
     * taskProgress is an int that stays 0 until filled.
     */
    private int taskProgress;

    /**
     * The comparisons below are case-sensitive, so "upgrading" matches none of them.
     */
    private String status;

    public String getTaskId() {
        return taskId;
    }

    public String getDnId() {
        return dnId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public String getMoPath() {
        return moPath;
    }

    public String getDomainName() {
        return domainName;
    }

    public int getTaskProgress() {
        return taskProgress;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Each test calls equals on the constant, so a null status gives false instead of throwing. At
     * most one test can be true, and an unknown status makes all six false. For example,
     * "UPGRADING" makes only isUpgradingTask true.
     */
    public boolean isWaiteUpgradeTask() {
        return "WAIT_UPGRADE".equals(status);
    }

    public boolean isUpgradingTask() {
        return "UPGRADING".equals(status);
    }

    public boolean isWaiteConfirmTask() {
        return "WAIT_CONFIRM".equals(status);
    }

    public boolean isFinishedTask() {
        return "FINISHED".equals(status);
    }

    public boolean isCanceledTask() {
        return "CANCELED".equals(status);
    }

    public boolean isFailedTask() {
        return "FAILED".equals(status);
    }
}
