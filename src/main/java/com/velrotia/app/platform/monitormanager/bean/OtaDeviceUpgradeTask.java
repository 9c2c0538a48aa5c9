package com.velrotia.app.platform.monitormanager.bean;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

/**
 * OtaDeviceUpgradeTask
 */
public class OtaDeviceUpgradeTask {
    /**
     * 待升级确认
     */
    public static final int TASK_STATUS_WAITE_CONFIRM = 1;

    /**
     * 待升级
     */
    public static final int TASK_STATUS_WAITE_UPGRADE = 2;

    /**
     * 升级中
     */
    public static final int TASK_STATUS_UPGRADING = 3;

    /**
     * 升级成功
     */
    public static final int TASK_STATUS_UPGRADE_FINISH = 4;

    /**
     * 已取消
     */
    public static final int TASK_STATUS_UPGRADE_CANCEL = 5;

    /**
     * 升级失败
     */
    public static final int TASK_STATUS_FAILED = -1;

    private String destVersion;

    /**
     * Jackson reads and writes this field under the JSON key "id". Renaming the Java field does
     * not change the wire name.
     */
    @JsonProperty("id")
    private String taskId;

    private String esn;

    private String dnId;

    private String domainName;

    private String deviceName;

    private String srcVersion;

    private long startTime;

    private long endTime;

    /**
     * Expected to hold one of the TASK_STATUS_* constants. The default 0 matches none of them, so
     * canOperate returns false and getStatusName returns "" unless the map has key 0.
     */
    private int status;

    private Map<Integer, String> statusEnumMap;

    private String result;

    private long createTime;

    private long updateTime;

    private int taskProgress;

    /**
     * 任务的步骤的执行状态 待确认1/待升级2可取消
     * @return true可以取消
     */
    public boolean canOperate() {
        // True only for 1 (waiting for confirmation) and 2 (waiting for upgrade). Upgrading,
        // finished, cancelled and failed (-1) return false.
        return status == TASK_STATUS_WAITE_UPGRADE || status == TASK_STATUS_WAITE_CONFIRM;
    }

    /**
     * copy
     *
     * @return OtaDeviceUpgradeTask
     */
    public OtaDeviceUpgradeTask copy() {
        // A shallow copy through src, so the copy shares the same statusEnumMap instance.
        OtaDeviceUpgradeTask copy = new OtaDeviceUpgradeTask();
        copy.src(this);
        return copy;
    }

    /**
     * CreateTime
     *
     * @return the value of CreateTime
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * DestVersion
     *
     * @return the value of DestVersion
     */
    public String getDestVersion() {
        return destVersion;
    }

    /**
     * DeviceName
     *
     * @return the value of DeviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * DnId
     *
     * @return the value of DnId
     */
    public String getDnId() {
        return dnId;
    }

    /**
     * DomainName
     *
     * @return the value of DomainName
     */
    public String getDomainName() {
        return domainName;
    }

    /**
     * EndTime
     *
     * @return the value of EndTime
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * Esn
     *
     * @return the value of Esn
     */
    public String getEsn() {
        return esn;
    }

    /**
     * Result
     *
     * @return the value of Result
     */
    public String getResult() {
        return result;
    }

    /**
     * SrcVersion
     *
     * @return the value of SrcVersion
     */
    public String getSrcVersion() {
        return srcVersion;
    }

    /**
     * StartTime
     *
     * @return the value of StartTime
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Status
     *
     * @return the value of Status
     */
    public int getStatus() {
        return status;
    }

    /**
     * StatusEnumMap
     *
     * @return the value of StatusEnumMap
     */
    public Map<Integer, String> getStatusEnumMap() {
        // Wraps the stored map in a read-only view over the same data. Writes through the result
        // throw UnsupportedOperationException, but later changes to the map passed to
        // setStatusEnumMap still show. A null map is returned as null.
        return Optional.ofNullable(statusEnumMap).map(Collections::unmodifiableMap).orElse(statusEnumMap);
    }

    /**
     * StatusName
     *
     * @return the value of StatusName
     */
    public String getStatusName() {
        // Example: status 3 with map {3: "Upgrading"} gives "Upgrading". A missing key or a null
        // map gives "".
        return Optional.ofNullable(statusEnumMap).map(map -> map.getOrDefault(status, ""))
            .orElse("");
    }

    /**
     * TaskId
     *
     * @return the value of TaskId
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * TaskProgress
     *
     * @return the value of TaskProgress
     */
    public int getTaskProgress() {
        return taskProgress;
    }

    /**
     * UpdateTime
     *
     * @return the value of UpdateTime
     */
    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * 是否为待升级确认状态
     *
     * @return true : 是待升级确认状态
     */
    public boolean isWaiteConfirmTask() {
        return status == TASK_STATUS_WAITE_CONFIRM;
    }

    /**
     * CreateTime
     *
     * @param createTime createTime
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * DestVersion
     *
     * @param destVersion destVersion
     */
    public void setDestVersion(String destVersion) {
        this.destVersion = destVersion;
    }

    /**
     * DeviceName
     *
     * @param deviceName deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * DnId
     *
     * @param dnId dnId
     */
    public void setDnId(String dnId) {
        this.dnId = dnId;
    }

    /**
     * DomainName
     *
     * @param domainName domainName
     */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * EndTime
     *
     * @param endTime endTime
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Esn
     *
     * @param esn esn
     */
    public void setEsn(String esn) {
        this.esn = esn;
    }

    /**
     * Result
     *
     * @param result result
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * SrcVersion
     *
     * @param srcVersion srcVersion
     */
    public void setSrcVersion(String srcVersion) {
        this.srcVersion = srcVersion;
    }

    /**
     * StartTime
     *
     * @param startTime startTime
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Status
     *
     * @param status status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * StatusEnumMap
     *
     * @param statusEnumMap statusEnumMap
     */
    public void setStatusEnumMap(Map<Integer, String> statusEnumMap) {
        // Stores the caller's map as is, without copying it.
        this.statusEnumMap = statusEnumMap;
    }

    /**
     * TaskId
     *
     * @param taskId taskId
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * TaskProgress
     *
     * @param taskProgress taskProgress
     */
    public void setTaskProgress(int taskProgress) {
        this.taskProgress = taskProgress;
    }

    /**
     * UpdateTime
     *
     * @param updateTime updateTime
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * src
     *
     * @param src OtaDeviceUpgradeTask
     */
    public void src(@NonNull OtaDeviceUpgradeTask src) {
        // Overwrites every field of this task, taskId included, and shares src's statusEnumMap
        // reference. A new field must be added here too, or copy() will drop it.
        this.esn = src.esn;
        this.dnId = src.dnId;
        this.domainName = src.domainName;
        this.deviceName = src.deviceName;
        this.srcVersion = src.srcVersion;
        this.destVersion = src.destVersion;
        this.startTime = src.startTime;
        this.endTime = src.endTime;
        this.status = src.status;
        this.statusEnumMap = src.statusEnumMap;
        this.result = src.result;
        this.createTime = src.createTime;
        this.updateTime = src.updateTime;
        this.taskProgress = src.taskProgress;
        this.taskId = src.taskId;
    }
}
