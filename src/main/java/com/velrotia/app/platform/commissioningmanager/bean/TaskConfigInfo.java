/*
 * buildTaskConfig and convertTaskBean form a partial round trip. The first copies the child's name
 * and eight parent-level fields into a new config. The second turns those eight fields back into a
 * new parent bean and takes the user and times from the child. Whatever is not stored stays at
 * TaskBean defaults in the rebuilt parent: id 0, parentId -1, and name, reviewStatus and file
 * paths null.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

/**
 * 多任务子任务的配置, 以 JSON 存于子任务的 taskConfig: 记录子任务在父任务中的名称及父任务的公共信息,
 * 同步时据此还原父任务.
 */
public class TaskConfigInfo {
    /**
     * Name of the child task; convertTaskBean does not copy it into the rebuilt parent.
     */
    private String taskName;
    /**
     * Becomes the rebuilt parent's deviceEsn; the child's own ESN is not recorded here.
     */
    private String parentDeviceEsn;
    private String deviceType;
    private String siteId;
    private String siteName;
    private String taskType;
    private int childNum;
    private boolean parallelSystem;
    private boolean supportCloud;

    /**
     * 根据父任务生成子任务配置
     *
     * @param parentTask 父任务
     * @param task 子任务
     * @return 配置
     */
    public static TaskConfigInfo buildTaskConfig(TaskBean parentTask, TaskBean task) {
        // Neither argument is checked, so a null one throws NullPointerException on its first
        // getter call; e.g. a parent with childNum 3 and parallelSystem true gives a config with
        // childNum 3 and parallelSystem true whatever the child holds.
        TaskConfigInfo config = new TaskConfigInfo();
        config.setTaskName(task.getName());
        config.setParentDeviceEsn(parentTask.getDeviceEsn());
        config.setDeviceType(parentTask.getDeviceType());
        config.setSiteId(parentTask.getSiteId());
        config.setSiteName(parentTask.getSiteName());
        config.setTaskType(parentTask.getTaskType());
        config.setChildNum(parentTask.getChildNum());
        config.setParallelSystem(parentTask.isParallelSystem());
        config.setSupportCloud(parentTask.isSupportCloud());
        return config;
    }

    /**
     * 由配置还原父任务, 子任务的时间与用户沿用
     *
     * @param taskBean 子任务
     * @return 父任务
     */
    public TaskBean convertTaskBean(TaskBean taskBean) {
        // Creates a fresh bean on each call instead of finding an existing parent, so two calls
        // give two distinct objects; taskBean must be non-null.
        TaskBean parent = new TaskBean();
        parent.setDeviceEsn(parentDeviceEsn);
        parent.setDeviceType(deviceType);
        parent.setSiteId(siteId);
        parent.setSiteName(siteName);
        parent.setTaskType(taskType);
        parent.setChildNum(childNum);
        parent.setParallelSystem(parallelSystem);
        parent.setSupportCloud(supportCloud);
        // User and timestamps come from the child passed in, not from the config, so a parent
        // rebuilt from an older child carries that child's times.
        parent.setUserName(taskBean.getUserName());
        parent.setCreateTime(taskBean.getCreateTime());
        parent.setUpdateTime(taskBean.getUpdateTime());
        return parent;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getParentDeviceEsn() {
        return parentDeviceEsn;
    }

    public void setParentDeviceEsn(String parentDeviceEsn) {
        this.parentDeviceEsn = parentDeviceEsn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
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

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public boolean isParallelSystem() {
        return parallelSystem;
    }

    public void setParallelSystem(boolean parallelSystem) {
        this.parallelSystem = parallelSystem;
    }

    public boolean isSupportCloud() {
        return supportCloud;
    }

    public void setSupportCloud(boolean supportCloud) {
        this.supportCloud = supportCloud;
    }
}
