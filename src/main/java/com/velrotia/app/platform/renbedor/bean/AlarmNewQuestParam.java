/*
 * Request body for an alarm search, built through setters and serialized by Jackson from the
 * private fields. It combines name and type filters, a list of nativeMoDn identifiers, a severity
 * list, an AlarmOccurParam time window and paging by page number and page size.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AlarmNewQuestParam {
    private String alarmName;
    private String dataType;
    private String domainType;
    private String meName;
    private String nativeMeDn;
    private List<String> nativeMoDn;
    /**
     * Nested begin and end window; null unless set, and Jackson writes null fields by default.
     */
    private AlarmOccurParam occurUTC;
    /**
     * pageNo and pageSize default to 0 unless set; no bounds are checked here.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Severity values are strings here, unlike the int severity on AlarmNewListEntity.
     */
    private List<String> severity;

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDomainType(String domainType) {
        this.domainType = domainType;
    }

    public void setMeName(String meName) {
        this.meName = meName;
    }

    public void setNativeMeDn(String nativeMeDn) {
        this.nativeMeDn = nativeMeDn;
    }

    public void setNativeMoDn(List<String> nativeMoDn) {
        this.nativeMoDn = nativeMoDn;
    }

    public void setOccurUTC(AlarmOccurParam occurUTC) {
        this.occurUTC = occurUTC;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSeverity(List<String> severity) {
        this.severity = severity;
    }
}
