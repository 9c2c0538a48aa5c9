package com.velrotia.app.platform.commissioningmanager.bean;

import com.velrotia.app.base.util.Kits;

import java.util.List;

public class CommissioningDevConfigBean {
    private String deviceType;
    private String needReport;

    /**
     * The devices that commissioning supports, as the app bundles them (the same asset that
     * fills an empty device config).
     */
    public static List<DeviceInfo> getDeviceInfoList() {
        return Kits.getListFromAssetFile(DeviceInfo.class, "edcm/AppSupportDeviceInfo.json");
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getNeedReport() {
        return needReport;
    }
}
