package com.velrotia.comp.houp.entity;

import java.util.List;

/**
 * What the package download page is opened with (as JSON): the devices to query the upgrade server
 * for, the compatible packages to fetch directly, where each kind goes, and whether the query asks for
 * the target version itself or for its updates.
 */
public class UpgradePageParam {
    private boolean targetVersion;

    private String houpDownloadDir;

    private String compatDownloadDir;

    private List<QueryFirmwareInfo> houpParamList;

    private List<FirmwareResult> compatPkgList;

    public boolean isTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(boolean targetVersion) {
        this.targetVersion = targetVersion;
    }

    public String getHoupDownloadDir() {
        return houpDownloadDir;
    }

    public void setHoupDownloadDir(String houpDownloadDir) {
        this.houpDownloadDir = houpDownloadDir;
    }

    public void setCompatDownloadDir(String compatDownloadDir) {
        this.compatDownloadDir = compatDownloadDir;
    }

    public List<QueryFirmwareInfo> getHoupParamList() {
        return houpParamList;
    }

    public void setHoupParamList(List<QueryFirmwareInfo> houpParamList) {
        this.houpParamList = houpParamList;
    }

    public List<FirmwareResult> getCompatPkgList() {
        return compatPkgList;
    }

    public void setCompatPkgList(List<FirmwareResult> compatPkgList) {
        this.compatPkgList = compatPkgList;
    }
}
