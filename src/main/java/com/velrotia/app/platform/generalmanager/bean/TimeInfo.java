/*
 * Serializable snapshot of device time settings. It holds the current time both as a long and as
 * text, int enable flags for date format, DST and NTP, the NTP server settings, the selected time
 * zone with its index, and the list of selectable zones. Both nested types also implement
 * Serializable. Java serialization writes them as part of a TimeInfo's object graph and would
 * throw NotSerializableException otherwise. Each setter writes only its own field, and nothing
 * here keeps related fields in step.
 */
package com.velrotia.app.platform.generalmanager.bean;

import java.io.Serializable;
import java.util.List;

public class TimeInfo implements Serializable {
    /**
     * currentTime and timeStr are set separately, so setting one does not update the other.
     */
    private long currentTime;
    private int dataFormatFlag;
    /**
     * dstEnable and ntpEnable are ints, not booleans, so readers compare numbers rather than test
     * flags.
     */
    private int dstEnable;
    private NptServer nptServer;
    private int ntpEnable;
    private String timeStr;
    /**
     * timeZone and timeZoneIndex are independent fields. Nothing here checks that the index points
     * to an entry of timeZoneList or that it matches timeZone's own index.
     */
    private TimeInfo.TimeZone timeZone;
    private int timeZoneIndex;
    /**
     * The list is stored by reference and is null until set. Serializing a TimeInfo needs the
     * concrete list and its elements to be serializable.
     */
    private List<TimeInfo.TimeZone> timeZoneList;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getDataFormatFlag() {
        return dataFormatFlag;
    }

    public void setDataFormatFlag(int dataFormatFlag) {
        this.dataFormatFlag = dataFormatFlag;
    }

    public int getDstEnable() {
        return dstEnable;
    }

    public void setDstEnable(int dstEnable) {
        this.dstEnable = dstEnable;
    }

    public NptServer getNptServer() {
        return nptServer;
    }

    public void setNptServer(NptServer nptServer) {
        this.nptServer = nptServer;
    }

    public int getNtpEnable() {
        return ntpEnable;
    }

    public void setNtpEnable(int ntpEnable) {
        this.ntpEnable = ntpEnable;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public TimeInfo.TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeInfo.TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public int getTimeZoneIndex() {
        return timeZoneIndex;
    }

    public void setTimeZoneIndex(int timeZoneIndex) {
        this.timeZoneIndex = timeZoneIndex;
    }

    public List<TimeInfo.TimeZone> getTimeZoneList() {
        return timeZoneList;
    }

    public void setTimeZoneList(List<TimeInfo.TimeZone> timeZoneList) {
        this.timeZoneList = timeZoneList;
    }

    /**
     * Holds NTP server settings: a main and a backup address, each with a separate IPv6 string,
     * plus ipType, port and interval ints. Nothing here checks that the port or interval are in
     * range, or that the filled address fields match ipType.
     */
    public static class NptServer implements Serializable {
        private String backupAddr;
        private String backupAddrV6;
        private int interval;
        private int ipType;
        private String mainAddr;
        private String mainAddrV6;
        private int port;

        public String getBackupAddr() {
            return backupAddr;
        }

        public void setBackupAddr(String backupAddr) {
            this.backupAddr = backupAddr;
        }

        public String getBackupAddrV6() {
            return backupAddrV6;
        }

        public void setBackupAddrV6(String backupAddrV6) {
            this.backupAddrV6 = backupAddrV6;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getIpType() {
            return ipType;
        }

        public void setIpType(int ipType) {
            this.ipType = ipType;
        }

        public String getMainAddr() {
            return mainAddr;
        }

        public void setMainAddr(String mainAddr) {
            this.mainAddr = mainAddr;
        }

        public String getMainAddrV6() {
            return mainAddrV6;
        }

        public void setMainAddrV6(String mainAddrV6) {
            this.mainAddrV6 = mainAddrV6;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }
    }

    /**
     * Describes one selectable time zone: area, city, cityCode, dstFlag, index, a time string and
     * a description. It is named through TimeInfo.TimeZone in the fields above, which keeps it
     * apart from java.util.TimeZone wherever that is imported.
     */
    public static class TimeZone implements Serializable {
        private String area;
        private String city;
        private int cityCode;
        private int dstFlag;
        /**
         * This index sits beside TimeInfo.timeZoneIndex. The classes do not link the two, so any
         * matching between them is up to callers.
         */
        private int index;
        private String time;
        private String timezoneDesc;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public int getDstFlag() {
            return dstFlag;
        }

        public void setDstFlag(int dstFlag) {
            this.dstFlag = dstFlag;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTimezoneDesc() {
            return timezoneDesc;
        }

        public void setTimezoneDesc(String timezoneDesc) {
            this.timezoneDesc = timezoneDesc;
        }
    }
}
