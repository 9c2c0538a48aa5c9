/*
 * Collects what the open-site system check report shows: alarms, the imported configuration file,
 * the report rows, the start time, the site id value and version strings. Only formDataList starts
 * non-null; every other reference field stays null until its setter runs, so readers must allow
 * for null.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import java.util.ArrayList;
import java.util.List;

public class OpenSiteSystemCheckData {
    /**
     * Null until setAlarmList; the getter returns the stored list itself.
     */
    private List<AlarmItemBase> alarmList;
    private ImportedConfigFileInfo configFileInfo;
    // The report's rows: the open-site steps find or add their sections in it, so it starts empty.
    private List<ConfigSignalInfo> formDataList = new ArrayList<>();
    /**
     * Stored as a long and 0 until setOpenSiteStartTime runs.
     */
    private long openSiteStartTime;
    private String siteIdValue;
    private String smuVersionCode;
    private List<String> soVersionList;

    public List<AlarmItemBase> getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(List<AlarmItemBase> alarmList) {
        this.alarmList = alarmList;
    }

    public ImportedConfigFileInfo getConfigFileInfo() {
        return configFileInfo;
    }

    public void setConfigFileInfo(ImportedConfigFileInfo configFileInfo) {
        this.configFileInfo = configFileInfo;
    }

    /**
     * Returns the live list and has no setter, so rows added by callers stay in this object.
     */
    public List<ConfigSignalInfo> getFormDataList() {
        return formDataList;
    }

    public long getOpenSiteStartTime() {
        return openSiteStartTime;
    }

    public void setOpenSiteStartTime(long openSiteStartTime) {
        this.openSiteStartTime = openSiteStartTime;
    }

    public String getSiteIdValue() {
        return siteIdValue;
    }

    public void setSiteIdValue(String siteIdValue) {
        this.siteIdValue = siteIdValue;
    }

    public String getSmuVersionCode() {
        return smuVersionCode;
    }

    public void setSmuVersionCode(String smuVersionCode) {
        this.smuVersionCode = smuVersionCode;
    }

    public List<String> getSoVersionList() {
        return soVersionList;
    }

    public void setSoVersionList(List<String> soVersionList) {
        this.soVersionList = soVersionList;
    }
}
