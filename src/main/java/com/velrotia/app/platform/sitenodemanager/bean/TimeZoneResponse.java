/*
 * Response carrying time-zone choices as string key-value entries, which Jackson fills through the
 * private field.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;
import java.util.Map;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class TimeZoneResponse {
    private List<Map.Entry<String, String>> enumListEntry;

    public List<Map.Entry<String, String>> getEnumListEntry() {
        return enumListEntry;
    }
}
