package com.velrotia.app.platform.renbedor.bean;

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
