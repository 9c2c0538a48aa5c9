package com.velrotia.app.platform.monitormanager.bean;

public class OtaDevUpgradeQueryParam {
    /**
     * Pages count from 1: the task lists load page 1 first and treat it as a fresh list.
     */
    private int pageIndex = 1;
    private int pageSize;
    /**
     * Null until a status filter is set: the query then covers every status.
     */
    private Integer status;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
