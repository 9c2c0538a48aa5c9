/*
 * Station record, read-only in this class: address, device count, dn, latitude, longitude, name,
 * status and type, every one a string. Field autodetection lets Jackson fill the private fields
 * without setters. Values such as the device count and the coordinates reach callers as text and
 * must be parsed there.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class StationBean {
    private String address;
    private String deviceCnt;
    private String stationDn;
    private String stationLat;
    private String stationLng;
    private String stationName;
    private String stationStat;
    private String stationType;

    public String getAddress() {
        return address;
    }

    public String getDeviceCnt() {
        return deviceCnt;
    }

    public String getStationDn() {
        return stationDn;
    }

    public String getStationLat() {
        return stationLat;
    }

    public String getStationLng() {
        return stationLng;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationStat() {
        return stationStat;
    }

    public String getStationType() {
        return stationType;
    }
}
