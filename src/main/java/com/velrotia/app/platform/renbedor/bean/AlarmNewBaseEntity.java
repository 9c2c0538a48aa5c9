/*
 * Response wrapper for an alarm query: a list of alarm hits, per-severity AlarmSummary counts and
 * a total count, filled by Jackson through the private fields because there are no setters.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AlarmNewBaseEntity {
    private List<AlarmNewListEntity> hits;
    private List<AlarmSummary> severityStatistics;
    /**
     * Stays 0 when the field is absent from the input.
     */
    private int totalCount;

    public List<AlarmNewListEntity> getHits() {
        return hits;
    }

    public List<AlarmSummary> getSeverityStatistics() {
        return severityStatistics;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
