package com.velrotia.app.platform.generalmanager.bean;

import java.util.List;

public class TimeInfo {
    private long currentTime;
    private String dataFormatFlag;
    private int dstEnable;
    private TimeInfo.NptServer nptServer;
    private String ntpEnable;
    private String timeStr;
    private String timeZone;
    private int timeZoneIndex;
    private List<TimeInfo.TimeZone> timeZoneList;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getDataFormatFlag() {
        return dataFormatFlag;
    }

    public int getDstEnable() {
        return dstEnable;
    }

    public void setDstEnable(int dstEnable) {
        this.dstEnable = dstEnable;
    }

    public TimeInfo.NptServer getNptServer() {
        return nptServer;
    }

    public String getNtpEnable() {
        return ntpEnable;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getTimeZoneIndex() {
        return timeZoneIndex;
    }

    public List<TimeInfo.TimeZone> getTimeZoneList() {
        return timeZoneList;
    }

    public static class NptServer {
    }

    public static class TimeZone {
    }
}
