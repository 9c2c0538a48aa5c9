/*
 * Charging station record, read-only in this class: address, alarm status, dn, gun count,
 * latitude, longitude and name, all stored as strings. The field-visibility annotation lets
 * Jackson fill the private fields directly, which matters here because the class has no setters.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ChargeStationBean {
    private String address;
    private String alarmStatus;
    private String dn;
    private String gunNums;
    private String latitude;
    private String longitude;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public String getDn() {
        return dn;
    }

    public String getGunNums() {
        return gunNums;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
