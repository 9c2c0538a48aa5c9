/*
 * Time-zone pair of id and display name. There are no setters, so the values come only from the
 * two-argument constructor.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

public class TimeZoneBean {

    private String id;
    private String name;

    public TimeZoneBean() {
    }

    public TimeZoneBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
