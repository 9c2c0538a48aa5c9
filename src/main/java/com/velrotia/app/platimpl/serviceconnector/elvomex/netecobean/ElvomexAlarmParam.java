/*
 * Mutable query for alarms, with no logic of its own. The generic type T lets each caller decide
 * what fdn holds, and its getter returns the same type. Strings start null, the boolean starts
 * false and the page ints start at 0. The times, level and sort type are plain text, so this class
 * never checks their format, range or order. For example, an end time before the start time is
 * accepted as is.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 告警查询参数
 */
public class ElvomexAlarmParam<T> {
    /**
     * Typed by the caller through T rather than fixed to a single type.
     */
    private T fdn;

    private String requestType;

    private String alarmSourceType;

    /**
     * Primitive, so an unset flag is sent as false rather than left out.
     */
    private boolean displayOss;

    private String startTime;

    private String endTime;

    private String level;

    /**
     * Both paging fields read 0 until set; nothing here keeps them positive.
     */
    private int pageCount;

    private int pageNum;

    private String sortType;

    private String sourceName;

    public T getFdn() {
        return fdn;
    }

    public void setFdn(T fdn) {
        this.fdn = fdn;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getAlarmSourceType() {
        return alarmSourceType;
    }

    public void setAlarmSourceType(String alarmSourceType) {
        this.alarmSourceType = alarmSourceType;
    }

    public boolean isDisplayOss() {
        return displayOss;
    }

    public void setDisplayOss(boolean displayOss) {
        this.displayOss = displayOss;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
