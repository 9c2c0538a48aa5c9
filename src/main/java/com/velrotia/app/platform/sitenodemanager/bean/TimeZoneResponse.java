package com.velrotia.app.platform.sitenodemanager.bean;

import java.util.List;
import java.util.Map;

public class TimeZoneResponse {
    private List<Map.Entry<String, String>> enumListEntry;

    public List<Map.Entry<String, String>> getEnumListEntry() {
        return enumListEntry;
    }
}
