/*
 * Bundles the inputs for a rule match request, a list of serial numbers and a tenant identifier,
 * both stored as given and null until set.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

/**
 * 规则匹配参数
 */
public class RuleMatchParam {
    private List<String> snList;

    private String tenantId;

    public List<String> getSnList() {
        return snList;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setSnList(List<String> snList) {
        this.snList = snList;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
