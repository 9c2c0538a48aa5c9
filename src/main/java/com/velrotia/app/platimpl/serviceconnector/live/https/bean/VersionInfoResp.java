/*
 * Holds the live device's version reply as Jackson binds it: a list of per-device software and
 * hardware versions, one BSP version string and a list of application name and version pairs. The
 * outer fields take their JSON keys from @JsonProperty, while the fields of the two nested classes
 * bind under their Java property names.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The live device's version reply: device software and hardware versions, the BSP version and
 * the application versions, under the same keys that the version request asks for.
 */
public class VersionInfoResp {
    /**
     * Bound from the "equipversion" array; Jackson leaves it null when the key is absent, so
     * readers need a null check before iterating.
     */
    @JsonProperty("equipversion")
    private List<EquipVersion> equipVersionList;

    @JsonProperty("bspversion")
    private String bspVersion;

    /**
     * Bound from "appversion"; like the device list, it stays null when the reply omits the key
     * and is empty when the array is empty.
     */
    @JsonProperty("appversion")
    private List<AppVersion> appVersionList;

    public List<EquipVersion> getEquipVersionList() {
        return equipVersionList;
    }

    public void setEquipVersionList(List<EquipVersion> equipVersionList) {
        this.equipVersionList = equipVersionList;
    }

    public String getBspVersion() {
        return bspVersion;
    }

    public void setBspVersion(String bspVersion) {
        this.bspVersion = bspVersion;
    }

    public List<AppVersion> getAppVersionList() {
        return appVersionList;
    }

    public void setAppVersionList(List<AppVersion> appVersionList) {
        this.appVersionList = appVersionList;
    }

    /**
     * One device's software and hardware version.
     */
    public static class EquipVersion {
        private String deviceName;

        private String softwareVersionName;

        private String hardwareVersionName;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getSoftwareVersionName() {
            return softwareVersionName;
        }

        public void setSoftwareVersionName(String softwareVersionName) {
            this.softwareVersionName = softwareVersionName;
        }

        public String getHardwareVersionName() {
            return hardwareVersionName;
        }

        public void setHardwareVersionName(String hardwareVersionName) {
            this.hardwareVersionName = hardwareVersionName;
        }
    }

    /**
     * One application and its version.
     */
    public static class AppVersion {
        /**
         * Binds under the plain keys name and version.
         */
        private String name;

        private String version;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
