package com.velrotia.app.platform.configmanager.bean;

import java.util.List;

public class IpdGetResp {
    private List<IpdConfigInfo> configs;
    private int errCode;

    public List<IpdConfigInfo> getConfigs() {
        return configs;
    }

    public int getErrCode() {
        return errCode;
    }
}
