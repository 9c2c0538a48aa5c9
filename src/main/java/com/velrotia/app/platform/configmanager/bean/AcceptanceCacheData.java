/*
 * Gathers the state of one acceptance run: version strings for the app, bsp and smu, the site id,
 * a start time, the imported config file tree, and inspection results grouped by key in two maps.
 * Every field starts null or zero except equipsCanWorkMap, and no method here copies or checks
 * what it stores.
 */
package com.velrotia.app.platform.configmanager.bean;

import app.inspection.InspectionInfo;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AcceptanceCacheData {
    private String appVersionName;
    private String bspVersionCode;
    private ImportedConfigFileInfo configFileInfo;
    /**
     * devicesMap and systemAndGprsMap each map a String key to a list of InspectionInfo; both stay
     * null until their setters run.
     */
    private Map<String, List<InspectionInfo>> devicesMap;
    /**
     * Created empty up front and has no setter, so callers fill it through the live reference the
     * getter returns; LinkedHashMap iterates in insertion order.
     */
    private LinkedHashMap<String, Boolean> equipsCanWorkMap = new LinkedHashMap<>();
    private String siteId;
    private String smuVersionCode;
    private long startTime;
    private Map<String, List<InspectionInfo>> systemAndGprsMap;

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getBspVersionCode() {
        return bspVersionCode;
    }

    public void setBspVersionCode(String bspVersionCode) {
        this.bspVersionCode = bspVersionCode;
    }

    public ImportedConfigFileInfo getConfigFileInfo() {
        return configFileInfo;
    }

    public void setConfigFileInfo(ImportedConfigFileInfo configFileInfo) {
        this.configFileInfo = configFileInfo;
    }

    public Map<String, List<InspectionInfo>> getDevicesMap() {
        return devicesMap;
    }

    public void setDevicesMap(Map<String, List<InspectionInfo>> devicesMap) {
        this.devicesMap = devicesMap;
    }

    public LinkedHashMap<String, Boolean> getEquipsCanWorkMap() {
        return equipsCanWorkMap;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSmuVersionCode() {
        return smuVersionCode;
    }

    public void setSmuVersionCode(String smuVersionCode) {
        this.smuVersionCode = smuVersionCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public Map<String, List<InspectionInfo>> getSystemAndGprsMap() {
        return systemAndGprsMap;
    }

    public void setSystemAndGprsMap(Map<String, List<InspectionInfo>> systemAndGprsMap) {
        this.systemAndGprsMap = systemAndGprsMap;
    }
}
