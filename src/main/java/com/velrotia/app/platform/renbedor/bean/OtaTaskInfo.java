/*
 * Holds the details of one upgrade task as plain fields: device identity, package and rule
 * identifiers, current and target versions, status, progress, times and messages. Every getter
 * returns its field as stored and every setter overwrites it, with no checking, conversion or
 * links between fields. String fields stay null and numeric fields stay 0 until set.
 */
package com.velrotia.app.platform.renbedor.bean;

/**
 * 任务信息实体类
 */
public class OtaTaskInfo {

    /**
     * 当前设备版本
     */
    private String currentVersion;
    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * Stored as a bare int; the class gives it no default beyond 0 and no checks.
     */
    private int dnId;
    /**
     * 设备所在域名称
     */
    private String domainName;
    /**
     * 设备的ESN
     */
    private String esn;
    /**
     * 设备类型码
     */
    private int mocId;
    /**
     * 父任务ID
     */
    private int parentTaskId;
    /**
     * 版本包ID
     */
    private int pkgId;
    /**
     * 任务规则ID
     */
    private int ruleId;
    /**
     * 任务状态码
     */
    private int statusCode;
    /**
     * 版本包的版本
     */
    private String targetVersion;
    /**
     * 任务结束时间
     */
    private long taskEndTime;
    /**
     * 任务ID
     */
    private int taskId;
    /**
     * 任务结果描述
     */
    private String taskMessage;
    /**
     * 任务名称
     */
    private String taskName;
    /**
     * 任务进度
     */
    private int taskProgress;
    /**
     * 开始时间
     */
    private long taskStartTime;
    /**
     * 任务类型码
     */
    private int taskTypeCode;
    /**
     * 任务升级包描述
     */
    private String updateDescription;

    /**
     * Returns null if setCurrentVersion has not been called, so callers comparing it with
     * getTargetVersion must guard against null.
     */
    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDnId() {
        return dnId;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getEsn() {
        return esn;
    }

    public int getMocId() {
        return mocId;
    }

    public int getParentTaskId() {
        return parentTaskId;
    }

    public int getPkgId() {
        return pkgId;
    }

    public int getRuleId() {
        return ruleId;
    }

    /**
     * The raw code is returned as set; this class defines no constants for it.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    /**
     * Both time fields are long and stored as given; nothing here keeps the end time after the
     * start time.
     */
    public long getTaskEndTime() {
        return taskEndTime;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskMessage() {
        return taskMessage;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * The setter stores any int, so no range is enforced on progress here.
     */
    public int getTaskProgress() {
        return taskProgress;
    }

    public long getTaskStartTime() {
        return taskStartTime;
    }

    /**
     * taskTypeCode, statusCode, mocId, ruleId and pkgId are all bare ints with no mapping in this
     * class.
     */
    public int getTaskTypeCode() {
        return taskTypeCode;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDnId(int dnId) {
        this.dnId = dnId;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * Keeps whatever string it receives, including null.
     */
    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setMocId(int mocId) {
        this.mocId = mocId;
    }

    public void setParentTaskId(int parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public void setPkgId(int pkgId) {
        this.pkgId = pkgId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setTaskEndTime(long taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    /**
     * taskId and parentTaskId are independent fields; nothing here ties a task to its parent.
     */
    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskMessage(String taskMessage) {
        this.taskMessage = taskMessage;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskProgress(int taskProgress) {
        this.taskProgress = taskProgress;
    }

    public void setTaskStartTime(long taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public void setTaskTypeCode(int taskTypeCode) {
        this.taskTypeCode = taskTypeCode;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }
}
