package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AlarmNewBaseEntity {
    private String hits;
    private String severityStatistics;
    private int totalCount;

    public String getHits() {
        return hits;
    }

    public String getSeverityStatistics() {
        return severityStatistics;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
