/*
 * Request parameters for querying sampled signals. Each field is written under a dotted JSON key
 * whose prefix groups it: samplingSigQueryCon for paging, sorting and dn, filterParams for signal
 * types, and queryScene for query flags. The defaults ask for the first page of 300 signals in
 * ascending order, across all five listed signal types, with businessDevice 0 and both flags
 * false. Fields marked NON_NULL are omitted while null.
 */
package com.velrotia.app.platform.cloud.bean;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Sampling Signal Query
 *
 */
public class SamplingSigQueryReqBean {
    /**
     * Null by default, so no sort field key is sent unless set.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("samplingSigQueryCon.sortField")
    private String sortField;

    /**
     * Default 1 requests the first page.
     */
    @JsonProperty("samplingSigQueryCon.pageIndex")
    private Integer pageIndex = 1;

    /**
     * Default page size of 300 signals per request.
     */
    @JsonProperty("samplingSigQueryCon.pageSize")
    private Integer pageSize = 300;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("samplingSigQueryCon.sortType")
    private String sortType = "asc";

    /**
     * AI;DI;AO;DO;OTHER
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("filterParams.signalType")
    private String filterParams = "AI;DI;AO;DO;OTHER";

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("queryScene.businessDevice")
    private Integer businessDevice = 0;

    /**
     * Like queryAODO below, this key carries no NON_NULL annotation.
     */
    @JsonProperty("queryScene.bindQuery")
    private Boolean bindQuery = false;

    @JsonProperty("queryScene.queryAODO")
    private Boolean queryAODO = false;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("samplingSigQueryCon.dn")
    private String dn;

    public SamplingSigQueryReqBean() {
    }

    /**
     * Sets only dn; every other field keeps its default.
     */
    public SamplingSigQueryReqBean(String dn) {
        this.dn = dn;
    }

    /**
     * These getters unbox the Integer and Boolean fields; the setters take primitives, so they
     * cannot make a field null.
     */
    public int getBusinessDevice() {
        return businessDevice;
    }

    public String getDn() {
        return dn;
    }

    public String getFilterParams() {
        return filterParams;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSortField() {
        return sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public boolean isBindQuery() {
        return bindQuery;
    }

    public boolean isQueryAODO() {
        return queryAODO;
    }

    public void setBindQuery(boolean bindQuery) {
        this.bindQuery = bindQuery;
    }

    public void setBusinessDevice(int businessDevice) {
        this.businessDevice = businessDevice;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    /**
     * Takes the same semicolon-separated format as the default, e.g. "AI;DI" limits the query to
     * two types; null drops the key.
     */
    public void setFilterParams(String filterParams) {
        this.filterParams = filterParams;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryAODO(boolean queryAODO) {
        this.queryAODO = queryAODO;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
