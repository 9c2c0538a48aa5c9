/*
 * Holds about-page data as Jackson binds it: raw strings for the logo, name, version and bottom
 * text, plus a function group. The Res and Img getters turn each raw string into display text or a
 * drawable through Kits. @JsonIgnore keeps these derived getters out of JSON.
 */
package com.velrotia.app.profile.model;

import android.graphics.drawable.Drawable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.views.funview.FunGroup;

/**
 * 关于页面信息: logo、名称、版本、底部文字与功能组; 名称类字段是资源名或原文, 经 Kits 解析
 */
public class ProfileAboutInfo {
    private String logoIcon;
    private String logoName;
    private String version;
    private String bottomText;
    private FunGroup funGroup;

    public String getLogoIcon() {
        return logoIcon;
    }

    public void setLogoIcon(String logoIcon) {
        this.logoIcon = logoIcon;
    }

    @JsonIgnore
    public Drawable getLogoIconImg() {
        // A null logoIcon gives null without calling Kits, while the text getters below pass their
        // value to Kits even when it is null.
        return logoIcon == null ? null : Kits.getDrawable(logoIcon);
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    @JsonIgnore
    public String getLogoNameRes() {
        return Kits.getString(logoName);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @JsonIgnore
    public String getVersionRes() {
        return Kits.getString(version);
    }

    public String getBottomText() {
        return bottomText;
    }

    @JsonIgnore
    public String getBottomTextRes() {
        return Kits.getString(bottomText);
    }

    public FunGroup getFunGroup() {
        return funGroup;
    }
}
