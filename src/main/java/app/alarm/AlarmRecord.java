/*
 * Data holder for one alarm entry, filled by Jackson from the JSON keys alarmCause, id and
 * originSignalId; the loader groups records by originSignalId.
 */
package app.alarm;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AlarmRecord {
    @JsonProperty("alarmCause")
    private String alarmCause;
    @JsonProperty("id")
    private int id;
    @JsonProperty("originSignalId")
    private int originSignalId;

    public String getAlarmCause() {
        return this.alarmCause;
    }

    public int getId() {
        return this.id;
    }

    public int getOriginSignalId() {
        return this.originSignalId;
    }

    public void setAlarmCause(String alarmCause) {
        this.alarmCause = alarmCause;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginSignalId(int originSignalId) {
        this.originSignalId = originSignalId;
    }
}
