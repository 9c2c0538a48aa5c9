/*
 * Read-only holder for one permission record with an id, project id and project name; Jackson
 * fills the private fields directly because field visibility is ANY and the class has no setters.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ServiceEngineerDetail {
    private String id;
    private String projectId;
    private String projectName;
    private String permissionStatus;

    public String getId() {
        return id;
    }

    public String getPermissionStatus() {
        return permissionStatus;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }
}
