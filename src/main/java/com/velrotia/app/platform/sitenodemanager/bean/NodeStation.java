/*
 * Station point with dn, name and coordinates as strings, which Jackson fills through field
 * access. The dn field has only a getter, while name, latitude and longitude can also be set.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class NodeStation {
    private String dn;
    private String latitude;
    private String longitude;
    private String name;

    public String getDn() {
        return dn;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
