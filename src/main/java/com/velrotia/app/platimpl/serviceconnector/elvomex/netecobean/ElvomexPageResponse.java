package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 告警分页结果: the total count and one page of alarms.
 *
 * @param <T> the alarm entry type
 */
public class ElvomexPageResponse<T> {
    private int totalCount;

    private List<T> alarms;

    public int getTotalCount() {
        return totalCount;
    }

    public List<T> getAlarms() {
        return alarms;
    }
}
