/*
 * A project with a numeric project id and a name, plus a separate id that can be set but not read
 * back through this class.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

public class ProjectBean {
    private int projectId;
    private String projectName;
    private int id;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setId(int id) {
        this.id = id;
    }
}
