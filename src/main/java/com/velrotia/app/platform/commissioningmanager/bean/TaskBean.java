/*
 * Mutable record of one commissioning task: plain strings, numbers and flags with matching
 * accessors, plus two nested enums that read the raw reviewStatus and taskType strings as typed
 * values. The strings remain the stored form. getTaskStatus and getTaskTypeEnum map them again on
 * every call, so a setter change shows up in the next enum read and nothing is cached.
 * TaskConfigInfo copies the parent-level fields out of this bean and back into a new one.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

public class TaskBean {
    private String checkFilePath;
    /**
     * Copied into TaskConfigInfo by buildTaskConfig and back into a rebuilt parent by
     * convertTaskBean, along with deviceEsn, deviceType, the site fields, taskType and the two
     * system flags.
     */
    private int childNum;
    private String componentsEsn;
    private String configAttach;
    private String createTime;
    private String creatorId;
    private String creatorName;
    private String deviceEsn;
    private String deviceId;
    private String deviceType;
    /**
     * Primitive long, so a bean that was never given an id reads 0 rather than null.
     */
    private long id;
    private String name;
    private String operationLog;
    /**
     * Starts at -1 while id starts at 0, so a fresh bean does not point at a task with id 0; a
     * parent rebuilt by TaskConfigInfo keeps this -1.
     */
    private long parentId = -1;
    private String pdfPath;
    private String remark;
    private String reportConfigAttach;
    private String reportFilePath;
    private String reportResultAttach;
    private String resultAttach;
    /**
     * Kept raw; getTaskStatus matches it exactly and case-sensitively against the Status codes, so
     * a lower-case "rejected" is not recognised and reads as ON_GOING.
     */
    private String reviewStatus;
    private String reviewer;
    private String siteId;
    private String siteName;
    private String taskConfig;
    /**
     * Kept raw; getTaskType returns this string while taskType() and getTaskTypeEnum return the
     * mapped TaskType, so to store an enum call setTaskType(type.getType()).
     */
    private String taskType;
    private String updateTime;
    private String userName;
    private boolean checkSubmit;
    private boolean parallelSystem;
    private boolean reportSubmit;
    private boolean supportCloud;

    public String getCheckFilePath() {
        return checkFilePath;
    }

    public void setCheckFilePath(String checkFilePath) {
        this.checkFilePath = checkFilePath;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public String getComponentsEsn() {
        return componentsEsn;
    }

    public void setComponentsEsn(String componentsEsn) {
        this.componentsEsn = componentsEsn;
    }

    public String getConfigAttach() {
        return configAttach;
    }

    public void setConfigAttach(String configAttach) {
        this.configAttach = configAttach;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getDeviceEsn() {
        return deviceEsn;
    }

    public void setDeviceEsn(String deviceEsn) {
        this.deviceEsn = deviceEsn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperationLog() {
        return operationLog;
    }

    public void setOperationLog(String operationLog) {
        this.operationLog = operationLog;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReportConfigAttach() {
        return reportConfigAttach;
    }

    public void setReportConfigAttach(String reportConfigAttach) {
        this.reportConfigAttach = reportConfigAttach;
    }

    public String getReportFilePath() {
        return reportFilePath;
    }

    public void setReportFilePath(String reportFilePath) {
        this.reportFilePath = reportFilePath;
    }

    public String getReportResultAttach() {
        return reportResultAttach;
    }

    public void setReportResultAttach(String reportResultAttach) {
        this.reportResultAttach = reportResultAttach;
    }

    public String getResultAttach() {
        return resultAttach;
    }

    public void setResultAttach(String resultAttach) {
        this.resultAttach = resultAttach;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getTaskConfig() {
        return taskConfig;
    }

    public void setTaskConfig(String taskConfig) {
        this.taskConfig = taskConfig;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isCheckSubmit() {
        return checkSubmit;
    }

    public void setCheckSubmit(boolean checkSubmit) {
        this.checkSubmit = checkSubmit;
    }

    public boolean isParallelSystem() {
        return parallelSystem;
    }

    public void setParallelSystem(boolean parallelSystem) {
        this.parallelSystem = parallelSystem;
    }

    public boolean isReportSubmit() {
        return reportSubmit;
    }

    public void setReportSubmit(boolean reportSubmit) {
        this.reportSubmit = reportSubmit;
    }

    public boolean isSupportCloud() {
        return supportCloud;
    }

    public void setSupportCloud(boolean supportCloud) {
        this.supportCloud = supportCloud;
    }

    /**
     * 审核状态: 由 reviewStatus 映射, 未提交审核(空或未知)的任务为进行中.
     *
     * @return 任务状态
     */
    public Status getTaskStatus() {
        // No caching: Status.of scans the constants on each call, and a null reviewStatus compares
        // false because equals is called on each constant's code, never on the argument.
        return Status.of(reviewStatus);
    }

    /**
     * Same result as getTaskStatus under a name without the get prefix; both read reviewStatus
     * afresh.
     */
    public Status taskStatus() {
        return getTaskStatus();
    }

    /**
     * 任务类型: 由 taskType 映射, 空或未知的类型按开机任务处理.
     *
     * @return 任务类型
     */
    public TaskType getTaskTypeEnum() {
        // Exact, case-sensitive match of taskType against each TaskType code, with the fallback
        // applied when none matches.
        return TaskType.of(taskType);
    }

    /**
     * Returns the enum, whereas getTaskType with the get prefix returns the raw string; both read
     * the same taskType field.
     */
    public TaskType taskType() {
        return getTaskTypeEnum();
    }

    /**
     * 任务审核状态
     */
    public enum Status {
        /**
         * The wire code is "ONGOING" with no underscore, so here name() and getStatus() differ,
         * unlike every other constant; compare with getStatus() when writing reviewStatus.
         */
        ON_GOING("ONGOING"),
        WAIT_REVIEW("WAIT_REVIEW"),
        REJECTED("REJECTED"),
        REVIEWED("REVIEWED"),
        AUTO_REVIEWED("AUTO_REVIEWED");

        private final String status;

        Status(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Walks values() in declaration order and returns the first exact match, e.g.
         * of("REVIEWED") gives REVIEWED while of("ON_GOING"), of("") and of(null) all end at the
         * fallback.
         */
        public static Status of(String status) {
            for (Status value : values()) {
                if (value.status.equals(status)) {
                    return value;
                }
            }
            // Unmatched codes are not an error: a misspelt status is silently read as ON_GOING, so
            // callers cannot tell it apart from a real "ONGOING" value.
            return ON_GOING;
        }
    }

    /**
     * 任务类型
     */
    public enum TaskType {
        /**
         * Both codes equal the constant names, so name() and getType() give the same text here.
         */
        POWER_ON("POWER_ON"),
        REPLACE("REPLACE");

        private final String type;

        TaskType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Same scan as Status.of, e.g. of("REPLACE") gives REPLACE while of("replace") or of(null)
         * gives POWER_ON.
         */
        public static TaskType of(String type) {
            for (TaskType value : values()) {
                if (value.type.equals(type)) {
                    return value;
                }
            }
            // As with Status, an unknown code yields a valid constant rather than an error, so a
            // REPLACE task stored with a typo reads as POWER_ON.
            return POWER_ON;
        }
    }
}
