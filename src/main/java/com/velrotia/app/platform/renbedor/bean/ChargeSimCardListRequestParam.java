/*
 * Describes one paged SIM card list query: page number and size, the columns to return, an
 * optional station name, and Filters that each pair a field name with its values. The single
 * constructor sets paging and columns; stationName and filters stay null unless set.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

/**
 * 获取sim卡参数类
 */
public class ChargeSimCardListRequestParam {
    /**
     * 条件过滤器集合
     */

    private List<Filters> filters;

    /**
     * 站点名称
     */
    private String stationName;
    /**
     * 每页显示的项目
     */
    private int pageSize;
    /**
     * 当前页码
     */
    private int currentPage;
    /**
     * 查询的项目
     */
    private String[] columns;


    /**
     * 长构造函数，应用于部分参数赋值
     *
     * @param currentPage 当前页码
     * @param pageSize    每页显示的项目
     * @param columns     根据需求查询的特定信息
     */

    public ChargeSimCardListRequestParam(int currentPage, int pageSize, String[] columns) {
        // Stores the columns array itself, so later edits to the caller's array change this
        // request.
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.columns = columns;
    }

    public String[] getColumns() {
        return columns;
    }

    /**
     * There is no range check: currentPage and pageSize are kept exactly as passed, including 0 or
     * negative numbers.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Null until setFilters is called.
     */
    public List<Filters> getFilters() {
        return filters;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStationName() {
        return stationName;
    }

    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setFilters(List<Filters> filters) {
        this.filters = filters;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * filter类：一个条件字段名及其条件值
     */

    public static class Filters {
        /**
         * 条件值
         */
        private List<String> values;
        /**
         * 条件字段名
         */
        private String fieldName;

        public String getFieldName() {
            return fieldName;
        }

        /**
         * Returns the stored list itself, so one field name can carry several condition values.
         */
        public List<String> getValues() {
            return values;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }
    }
}
