package com.velrotia.app.platform.configmanager.bean;

import java.util.List;

public class OpenSiteConfigDevGroupInfo {
    private String groupName;
    private List<OpenSiteConfigSigDevInfo> paramInfo;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<OpenSiteConfigSigDevInfo> getParamInfo() {
        return paramInfo;
    }

    public void setParamInfo(List<OpenSiteConfigSigDevInfo> paramInfo) {
        this.paramInfo = paramInfo;
    }
}
