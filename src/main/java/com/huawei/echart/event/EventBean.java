/*
 * Holds two strings for a chart event: an event kind naming the current operation, and its query.
 * Jackson serializes it under the class-level NON_DEFAULT rule, so fields left null are not
 * written.
 */
package com.huawei.echart.event;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Echart所需数据
 */
@JsonInclude(value= JsonInclude.Include.NON_DEFAULT, content= JsonInclude.Include.NON_NULL)
public class EventBean {
    /**
     * 事件类型，用于标识当前操作
     */
    private String event;
    /**
     * 查询参数
     */
    private String query;

    public String getEvent() {
        return event;
    }

    public String getQuery() {
        return query;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setQuery(String query) {
        this.query = query;
    }


}
