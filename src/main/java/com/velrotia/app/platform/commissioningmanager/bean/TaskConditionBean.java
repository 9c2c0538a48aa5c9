/*
 * Task query filter: a project, a device ESN and type, lists of review statuses, site ids and task
 * types, and two flags, all filled by Jackson through field access. Only deviceEsn and siteIds
 * have setters, so code can narrow a parsed filter by device or site. The lists hold raw strings
 * like TaskBean's stored reviewStatus and taskType, not their enums.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class TaskConditionBean {
    private String deviceEsn;
    private String deviceType;
    private String projectId;
    private List<String> reviewStatus;
    private List<String> siteIds;
    private List<String> taskType;
    private boolean allDescend;
    /**
     * Both flags stay false when nothing sets them.
     */
    private boolean containOnGoing;

    public String getDeviceEsn() {
        return deviceEsn;
    }

    public void setDeviceEsn(String deviceEsn) {
        this.deviceEsn = deviceEsn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getProjectId() {
        return projectId;
    }

    public List<String> getReviewStatus() {
        return reviewStatus;
    }

    public List<String> getSiteIds() {
        return siteIds;
    }

    public void setSiteIds(List<String> siteIds) {
        this.siteIds = siteIds;
    }

    public List<String> getTaskType() {
        return taskType;
    }

    public boolean isAllDescend() {
        return allDescend;
    }

    public boolean isContainOnGoing() {
        return containOnGoing;
    }
}
