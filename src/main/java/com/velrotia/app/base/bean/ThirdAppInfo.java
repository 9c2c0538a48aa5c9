/*
 * A mutable record of another app's package name, install state, icon, name and version, filled in
 * by setters. Until they are set, the object fields are null and the primitives are false or 0.
 */
package com.velrotia.app.base.bean;

import android.graphics.drawable.Drawable;

/**
 * 第三方应用的安装信息：包名、是否已安装、图标、名称和版本
 */
public class ThirdAppInfo {
    private String packageName;

    /**
     * False until it is set, so an info object that was never filled reads as not installed.
     */
    private boolean installed;

    private Drawable icon;

    private String name;

    /**
     * The numeric version, kept separately from the text in versionName.
     */
    private int versionCode;

    private String versionName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
