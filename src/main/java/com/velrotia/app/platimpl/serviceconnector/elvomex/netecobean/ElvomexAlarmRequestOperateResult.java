package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 告警操作请求结果: the id of the started job.
 */
public class ElvomexAlarmRequestOperateResult {
    private String data;

    public String getData() {
        return data;
    }
}
