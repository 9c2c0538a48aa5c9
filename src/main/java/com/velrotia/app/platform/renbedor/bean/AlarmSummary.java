/*
 * Pairs a severity label with a value, both strings, as listed in AlarmNewBaseEntity's statistics;
 * the value is not parsed.
 */
package com.velrotia.app.platform.renbedor.bean;

public class AlarmSummary {
    private String severity;
    private String value;

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
