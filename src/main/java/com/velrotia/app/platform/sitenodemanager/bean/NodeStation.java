package com.velrotia.app.platform.sitenodemanager.bean;

public class NodeStation {
    private String dn;
    private double latitude;
    private double longitude;
    private String name;

    public String getDn() {
        return dn;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }
}
