/*
 * Plain holder pairing an equipment name with a version title and a signal value, set and read
 * only through its accessors.
 */
package com.velrotia.app.platform.configmanager.bean;

public class VersionInfo {
    private String equipName;
    private String sigValue;
    private String versionTitle;

    public String getEquipName() {
        return equipName;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public String getSigValue() {
        return sigValue;
    }

    public void setSigValue(String sigValue) {
        this.sigValue = sigValue;
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public void setVersionTitle(String versionTitle) {
        this.versionTitle = versionTitle;
    }
}
