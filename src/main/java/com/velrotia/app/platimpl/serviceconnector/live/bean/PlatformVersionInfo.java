package com.velrotia.app.platimpl.serviceconnector.live.bean;

/**
 * The connected SMU's platform version: its type, the software package and version name, and
 * whether it serves the B interface.
 */
public class PlatformVersionInfo {
    /**
     * The first version of the new SMU software line; this and later versions count as new.
     */
    public static final String NEW_SMU_VERSION = "V500R001C00";

    private String smuType;

    private String versionPackage;

    private String versionName;

    private boolean supportBInterface;

    public String getSmuType() {
        return smuType;
    }

    public void setSmuType(String smuType) {
        this.smuType = smuType;
    }

    public String getVersionPackage() {
        return versionPackage;
    }

    public void setVersionPackage(String versionPackage) {
        this.versionPackage = versionPackage;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isSupportBInterface() {
        return supportBInterface;
    }

    public void setSupportBInterface(boolean supportBInterface) {
        this.supportBInterface = supportBInterface;
    }

    /**
     * Version names read like "V500R001C00SPC100": the VRC part at or after V500R001C00 is new.
     */
    public boolean isNewSMUVersion() {
        return versionName != null && versionName.startsWith("V")
            && versionName.compareTo(NEW_SMU_VERSION) >= 0;
    }
}
