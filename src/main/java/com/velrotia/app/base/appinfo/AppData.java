package com.velrotia.app.base.appinfo;

/**
 * 一条flavor应用: one entry of flavors/<flavorsName>.json, naming the app's AppInfo config asset
 * (for example apps/app_ups.json).
 */
public class AppData {
    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
