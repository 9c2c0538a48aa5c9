/*
 * Holds site setup values: the site name, latitude and longitude as text, a time value, a chosen
 * time zone with a list of time zones, a daylight-saving switch, and whether GPS is supported.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import java.util.List;

public class GuideOpenSiteConfigInfo {
    private String latitude;
    private String longitude;
    private String siteName;
    private long time;
    private TimeInfo.TimeZone timeZone;
    /**
     * timeZone and timeZoneList are set separately, and nothing here requires timeZone to be one
     * of the list's entries.
     */
    private List<TimeInfo.TimeZone> timeZoneList;
    private boolean dstEnable;
    /**
     * Boxed Boolean, so null stands for not yet known, distinct from false; unboxing
     * isSupportGps's result in a condition throws NullPointerException when it is null.
     */
    private Boolean supportGps;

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

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public TimeInfo.TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeInfo.TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public List<TimeInfo.TimeZone> getTimeZoneList() {
        return timeZoneList;
    }

    public void setTimeZoneList(List<TimeInfo.TimeZone> timeZoneList) {
        this.timeZoneList = timeZoneList;
    }

    public boolean isDstEnable() {
        return dstEnable;
    }

    public void setDstEnable(boolean dstEnable) {
        this.dstEnable = dstEnable;
    }

    public Boolean isSupportGps() {
        return supportGps;
    }

    public void setSupportGps(Boolean supportGps) {
        this.supportGps = supportGps;
    }
}
