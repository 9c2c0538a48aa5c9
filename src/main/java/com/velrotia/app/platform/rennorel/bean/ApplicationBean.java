/*
 * Describes an application entry by app id, id, instance id, jump URL and zone id. It is
 * Serializable, and Jackson binds its private fields directly. Only jumperUrl and zoneId have
 * setters; the three ids are read-only through methods.
 */
package com.velrotia.app.platform.rennorel.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.io.Serializable;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ApplicationBean implements Serializable {
    private String appId;
    private String id;
    private String instanceId;
    private String jumperUrl;
    private String zoneId;

    public String getAppId() {
        return appId;
    }

    public String getId() {
        return id;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getJumperUrl() {
        return jumperUrl;
    }

    public void setJumperUrl(String jumperUrl) {
        this.jumperUrl = jumperUrl;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }
}
