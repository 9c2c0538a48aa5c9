package com.huawei.digitalpower.app.bi.bean;

import java.util.List;

/**
 * One analytics event of the injected event configuration: the event id reported for a key and
 * the parameter keys whose values go with it (null reports all of them).
 */
public class EventConfigBean {
    private String eventId;

    private List<String> paramKeys;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public List<String> getParamKeys() {
        return paramKeys;
    }

    public void setParamKeys(List<String> paramKeys) {
        this.paramKeys = paramKeys;
    }
}
