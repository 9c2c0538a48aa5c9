package com.velrotia.app.platform.commissioningmanager.bean;

import java.util.List;

public class StartupReportVo {
    private List configFile;
    private List resultFile;
    private TaskBean taskBean;

    public List getConfigFile() {
        return configFile;
    }

    public void setConfigFile(List configFile) {
        this.configFile = configFile;
    }

    public List getResultFile() {
        return resultFile;
    }

    public void setResultFile(List resultFile) {
        this.resultFile = resultFile;
    }

    public TaskBean getTaskBean() {
        return taskBean;
    }
}
