package com.velrotia.app.platform.commissioningmanager.bean;

import java.util.List;

public class ProjectResult {
    private List<ProjectBean> projectModelList;

    public List<ProjectBean> getProjectModelList() {
        return projectModelList;
    }
}
