/*
 * Wraps the project list of a query result. Jackson fills projectModelList directly, and it stays
 * null when absent rather than becoming empty.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ProjectResult {
    private List<ProjectBean> projectModelList;

    public void setProjectModelList(List<ProjectBean> projectModelList) {
        this.projectModelList = projectModelList;
    }

    public List<ProjectBean> getProjectModelList() {
        return projectModelList;
    }
}
