/*
 * Groups a task with two raw lists of config and result files. The lists are untyped, so callers
 * cast their elements. The task bean has only a getter, so Jackson sets it through its field.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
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
