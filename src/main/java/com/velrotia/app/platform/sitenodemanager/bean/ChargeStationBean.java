package com.velrotia.app.platform.sitenodemanager.bean;

public class ChargeStationBean {
    private String address;
    private String alarmStatus;
    private String dn;
    private String gunNums;
    private double latitude;
    private double longitude;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
