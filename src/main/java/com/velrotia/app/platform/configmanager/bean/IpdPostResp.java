package com.velrotia.app.platform.configmanager.bean;

import java.util.List;

public class IpdPostResp {
    private int errCode;
    private List<IpdPostResp.ConfigResult> resultList;

    public int getErrCode() {
        return errCode;
    }

    public List<IpdPostResp.ConfigResult> getResultList() {
        return resultList;
    }

    public static class ConfigResult {
    }

    public static class SigResult {
    }
}
