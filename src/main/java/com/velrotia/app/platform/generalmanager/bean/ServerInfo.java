/*
 * Describes a server: its name, time zone and location, a deployment flag and a GPS-support flag,
 * plus deploy location, language, type and version. The last four can only be set, not read back
 * here.
 */
package com.velrotia.app.platform.generalmanager.bean;

import android.util.Pair;

public class ServerInfo {
    /**
     * android.util.Pair has final members, so to change the location, build a new Pair and pass it
     * to setLocation.
     */
    private Pair<String, String> location;
    private String serverName;
    private String timeZone;
    /**
     * deployInChina has a getter but no setter and is not assigned in this class. It reads false
     * unless written through field access.
     */
    private boolean deployInChina;
    private boolean supportGps;
    private String deployLocation;
    private String serverLanguage;
    private String serverType;
    private String serverVersion;

    public Pair<String, String> getLocation() {
        return location;
    }

    public void setLocation(Pair<String, String> location) {
        this.location = location;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public boolean isDeployInChina() {
        return deployInChina;
    }

    public boolean isSupportGps() {
        return supportGps;
    }

    public void setSupportGps(boolean supportGps) {
        this.supportGps = supportGps;
    }

    /**
     * deployLocation, serverLanguage, serverType and serverVersion are write-only in this class.
     */
    public void setDeployLocation(String deployLocation) {
        this.deployLocation = deployLocation;
    }

    public void setServerLanguage(String serverLanguage) {
        this.serverLanguage = serverLanguage;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }
}
